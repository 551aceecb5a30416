package unnamed

import android.content.Context
import android.net.wifi.WifiManager

/** Whether the Wi-Fi network the device is on asks for a password. */
class CheckWifiPasswordUtils {
    /** True when the scan result of the current network names a WEP, WPA, SAE or EAP security. */
    @Suppress("DEPRECATION")
    fun hasPassword(context: Context): Boolean {
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val ssid = WifiUtils.getWifiSSID()
        if (ssid.isEmpty()) return false
        // Uses the first scan result with that SSID. A network missing from the scan reads as
        // having no password.
        val current = wifi.scanResults.orEmpty().firstOrNull { it.SSID == ssid } ?: return false
        // capabilities looks like "[WPA2-PSK-CCMP][ESS]"; an open network lists none of these.
        return listOf("WEP", "WPA", "SAE", "EAP").any { current.capabilities.orEmpty().contains(it) }
    }
}
