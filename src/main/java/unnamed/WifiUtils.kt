package unnamed

import android.content.Context
import android.net.wifi.WifiManager
import com.garrilix.common.app.AppContext

/** The Wi-Fi network the device is on. */
object WifiUtils {
    /** The current network's name without quotes; empty when there is none or it is hidden. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getWifiSSID(): String {
        val wifi = AppContext.instance.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val ssid = wifi.connectionInfo?.ssid ?: return ""
        // UNKNOWN_SSID comes back when the name is hidden from the app. Names that decode as text
        // arrive wrapped in quotes.
        return if (ssid == WifiManager.UNKNOWN_SSID) "" else ssid.removeSurrounding("\"")
    }
}
