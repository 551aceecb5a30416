/*
 * Converts dp to pixels with the application's display density, rounding half up.
 */
package unnamed

import me.hgj.jetpackmvvm.base.Ktx

fun Float.dpToPx(): Int {
    //获取当前手机的像素密度
    val scale = Ktx.app.resources.displayMetrics.density
    return (this * scale + 0.5f).toInt()
}
