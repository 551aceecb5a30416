package unnamed

import android.content.Context

/** The app's event and page tracking; with no analytics service here, each event is logged. */
class AnalyticsTracker private constructor() {
    companion object {
        private val instance = AnalyticsTracker()

        @JvmStatic
        fun getInstance() = instance
    }

    /**
     * context is not used. Every event goes only to the debug log under the AnalyticsTracker tag.
     */
    fun onEvent(context: Context?, eventId: String) = LogUtils2.d("AnalyticsTracker", eventId)

    fun onEventValue(context: Context?, eventId: String, value: String) = LogUtils2.d("AnalyticsTracker", "$eventId $value")

    fun onPageStart(context: Context?, page: String) = LogUtils2.d("AnalyticsTracker", "start $page")

    fun onPageEnd(context: Context?, page: String) = LogUtils2.d("AnalyticsTracker", "end $page")
}
