package unnamed

import android.content.Context

/** Facts about the app itself. */
object AppHelper {
    /** The app's label as the launcher shows it. */
    @JvmStatic
    fun appName(context: Context): String = context.applicationInfo.loadLabel(context.packageManager).toString()

    /** The walk home page came into view. */
    @JvmStatic
    fun onHomeVisible() = LogUtils2.d("AppHelper", "home visible")
}
