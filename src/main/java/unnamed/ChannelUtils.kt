package unnamed

import android.content.Context
import android.content.pm.PackageManager
import com.garrilix.common.app.AppContext

/** The distribution channel the app was built for (the manifest's CHANNEL meta-data). */
object ChannelUtils {
    @JvmStatic
    fun getChannel(context: Context?): String {
        // With no context the channel is empty, so every isX check is false.
        context ?: return ""
        @Suppress("DEPRECATION")
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        // If there is no meta-data or no CHANNEL string, the result is also empty.
        return info.metaData?.getString("CHANNEL") ?: ""
    }

    /**
     * The match ignores case, so "Xiaomi" and "XIAOMI" both count as xiaomi.
     */
    private fun isChannel(name: String) = getChannel(AppContext.instance).equals(name, ignoreCase = true)

    @JvmStatic
    fun isXiaomi() = isChannel("xiaomi")

    @JvmStatic
    fun isHuawei() = isChannel("huawei")

    @JvmStatic
    fun isOppo() = isChannel("oppo")

    @JvmStatic
    fun isVivo() = isChannel("vivo")
}
