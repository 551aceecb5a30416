package unnamed

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat

/** Status bar looks for full-screen pages. */
object StatusBarUtils {
    /** A white status bar with the content laid out below it. */
    @JvmStatic
    fun fitStatusBar(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, true)
        activity.window.statusBarColor = Color.WHITE
    }
}
