package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Color
import androidx.core.view.WindowCompat

/** Status bar looks for full-screen pages. */
object StatusBarUtils {
    /** A white status bar with the content laid out below it. */
    @JvmStatic
    fun fitStatusBar(activity: Activity?) {
        // A null activity is skipped silently.
        val window = activity?.window ?: return
        // true keeps the content below the bar, so the white bar never covers it.
        WindowCompat.setDecorFitsSystemWindows(window, true)
        window.statusBarColor = Color.WHITE
    }

    /** A transparent status bar with the content drawn under it. */
    @JvmStatic
    fun setTranslucent(activity: Activity?) {
        val window = activity?.window ?: return
        // false lets content draw under the bar, so the page must keep its own top clear of it.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
    }

    /** Dark status bar icons, for light pages. */
    @JvmStatic
    fun setLightStatusBar(activity: Activity?) {
        val window = activity?.window ?: return
        // Pair this with a light bar colour, or the dark icons are hard to see.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
    }

    /** Light status bar icons again, for dark pages. */
    @JvmStatic
    fun restoreStatusBar(activity: Activity?) {
        val window = activity?.window ?: return
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
    }

    /**
     * The platform's status_bar_height dimension in px; 0 when the context is null or the resource
     * is missing.
     */
    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        val resources = context?.resources ?: return 0
        // An id of 0 means there is no such resource.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
