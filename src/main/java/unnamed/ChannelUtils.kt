package unnamed

import android.content.Context
import android.content.pm.PackageManager

/** The distribution channel the app was built for (the manifest's CHANNEL meta-data). */
object ChannelUtils {
    @JvmStatic
    fun getChannel(context: Context?): String {
        context ?: return ""
        @Suppress("DEPRECATION")
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.getString("CHANNEL") ?: ""
    }
}
