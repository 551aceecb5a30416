package unnamed

import android.content.Context
import android.net.ConnectivityManager
import java.net.Inet4Address

/** The device's own address on its current network. */
object WifiInfoUtils {
    /** The IPv4 address of the active network, empty when offline. */
    @JvmStatic
    fun getIpAddress(context: Context?): String {
        // Returns empty, not null, for a null context, no active network or no link properties.
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return ""
        val addresses = manager.getLinkProperties(manager.activeNetwork)?.linkAddresses ?: return ""
        // IPv6 addresses are skipped and the first IPv4 one wins; empty when there is none.
        return addresses.map { it.address }.firstOrNull { it is Inet4Address }?.hostAddress ?: ""
    }
}
