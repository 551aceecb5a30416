/*
 * Helpers for launching an activity by type and for converting between pixels and dp with the
 * context's display density. Screen width and height are reported in dp.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.util.DisplayMetrics
import android.view.WindowManager

/**
 * Activity跳转
 */
inline fun <reified T : Any> startActivity(context: Context, block: (Intent) -> Unit) =
    context.startActivity(Intent(context, T::class.java).apply {
        // Runs before startActivity, so the block can add extras or flags to the explicit intent
        // for T.
        block(this)
    })
/**
 * 像素转dp
 */
fun pxToDp(px: Float, context: Context): Int {
    val density = context.resources.displayMetrics.density
    // Adding 0.5 before truncation rounds to nearest: 1080 px at density 3.0 gives 360 dp, and
    // 1081 px gives 360.33 + 0.5, which truncates to 360.
    return (px / density + 0.5f).toInt()
}

/**
 * dp转像素
 */
fun dpToPx(dp: Float, context: Context): Int {
    val density = context.resources.displayMetrics.density
    return (dp * density + 0.5f).toInt()
}

/**
 * 获取屏幕宽度（dp）
 */
fun getScreenWidth(context: Context): Int {
    // The window service and its default display supply the pixel metrics, which are then
    // converted to dp.
    val wm = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
    val display = DisplayMetrics()
    wm.defaultDisplay.getMetrics(display)
    return pxToDp(display.widthPixels.toFloat(), context)
}

/**
 * 获取屏幕高度（dp）
 */
fun getScreenHeight(context: Context): Int {
    val wm = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
    val display = DisplayMetrics()
    wm.defaultDisplay.getMetrics(display)
    return pxToDp(display.heightPixels.toFloat(), context)
}
