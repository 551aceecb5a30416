package com.garrilix.walk.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import com.garrilix.common.app.AppContext

/** The device's current connection, from the connectivity service. */
object NetworkUtils {
    enum class NetworkType { NETWORK_WIFI, NETWORK_5G, NETWORK_4G, NETWORK_3G, NETWORK_2G, NETWORK_UNKNOWN, NETWORK_NO }

    /**
     * Only a connected network counts, so a network still connecting reads as none. Every check
     * below asks again instead of caching.
     */
    @Suppress("DEPRECATION")
    private fun activeNetwork(): NetworkInfo? =
        (AppContext.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.takeIf { it.isConnected }

    /** Whether any network is connected (asked of the app's connectivity service). */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = activeNetwork() != null

    @JvmStatic
    @Suppress("DEPRECATION")
    fun isWifiConnected(): Boolean = activeNetwork()?.type == ConnectivityManager.TYPE_WIFI

    @JvmStatic
    @Suppress("DEPRECATION")
    fun isMobileData(): Boolean = activeNetwork()?.type == ConnectivityManager.TYPE_MOBILE

    @JvmStatic
    @Suppress("DEPRECATION")
    fun getNetworkType(): NetworkType {
        // No connected network gives NETWORK_NO. A network that is neither Wi-Fi nor mobile gives
        // NETWORK_UNKNOWN.
        val network = activeNetwork() ?: return NetworkType.NETWORK_NO
        if (network.type == ConnectivityManager.TYPE_WIFI) return NetworkType.NETWORK_WIFI
        if (network.type != ConnectivityManager.TYPE_MOBILE) return NetworkType.NETWORK_UNKNOWN
        // An unlisted radio subtype falls through to NETWORK_UNKNOWN.
        return when (network.subtype) {
            TelephonyManager.NETWORK_TYPE_NR -> NetworkType.NETWORK_5G
            // IWLAN (calls over Wi-Fi) counts as 4G.
            TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> NetworkType.NETWORK_4G
            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_TD_SCDMA -> NetworkType.NETWORK_3G
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM -> NetworkType.NETWORK_2G
            else -> NetworkType.NETWORK_UNKNOWN
        }
    }
}
