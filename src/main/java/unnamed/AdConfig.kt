package unnamed

import com.garrilix.common.bean.AppConfigBean

/** The ad switches and counts of the app's configuration (0 = off); the Wi-Fi pages' ones are read from [current]. */
object AdConfig {
    /** The app's configuration from the server. */
    @JvmField var current = AppConfigBean()
    /** Ads off for this user. */
    @JvmField var ad_free = false
    /** Ad type of the speed test result (0 = none, 2 = full screen, else reward video). */
    val wifi_ad_wlcs get() = current.wifi_ad_wlcs
    /** Free speed tests granted after an ad. */
    val wifi_ad_kycspkycs get() = current.wifi_ad_kycspkycs
    /**
     * These are getters, not copies, so assigning a new current changes every one of them at once.
     */
    val wifi_ad_lwfcppl get() = current.wifi_ad_lwfcppl
    val wifi_ad_mflwf get() = current.wifi_ad_mflwf
    val wifi_ad_aqjc get() = current.wifi_ad_aqjc
    val wifi_ad_aqjckycspksycs get() = current.wifi_ad_aqjckycspksycs
}
