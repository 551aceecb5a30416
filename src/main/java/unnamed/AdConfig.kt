package unnamed

import com.garrilix.common.bean.AppConfigBean

/** The ad switches and counts of the app's configuration (0 = off). */
object AdConfig {
    /** The app's configuration from the server. */
    @JvmField var current = AppConfigBean()
    /** Ads off for this user. */
    @JvmField var ad_free = false
    /** Ad type of the speed test result (0 = none, 2 = full screen, else reward video). */
    @JvmField var wifi_ad_wlcs = 1
    /** Free speed tests granted after an ad. */
    @JvmField var wifi_ad_kycspkycs = 1
    @JvmField var wifi_ad_lwfcppl = 0
    @JvmField var wifi_ad_mflwf = 0
    @JvmField var wifi_ad_aqjc = 0
    @JvmField var wifi_ad_aqjckycspksycs = 1
}
