/*
 * Replaces a span's text with a fixed-width rounded-rectangle badge that has the text drawn on
 * top. getSize reserves contentWidth plus padding on both sides regardless of the text. draw fills
 * the rectangle in backgroundColor, paints the text in textColor, and then restores the paint's
 * original color so that following text is unaffected.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt

class RoundBackgroundSpan(
    @ColorInt private val backgroundColor: Int = Color.parseColor("#FC603F"),//背景颜色
    private val radius: Float = 2.dpF,// 角度半径
    @ColorInt private val textColor: Int = Color.WHITE,//字体颜色
    private val contentWidth: Float = 12.dpF,//内容宽度
    private val padding: Float = 2.dpF//内边距
) : ReplacementSpan() {

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val color = paint.color
        //画背景
        paint.color = backgroundColor
        // The rectangle starts padding past x and is inset by 1.dpF from the line's top and
        // bottom.
        val rect =
            RectF(x + padding, top + 1.dpF, x + contentWidth + padding, bottom - 1.dpF)
        canvas.drawRoundRect(rect, radius, radius, paint)

        //绘制圆圈内的数字
        paint.color = textColor
        // The text's x position is a fixed 38% of contentWidth rather than a measured centering;
        // with the 12.dpF default that is 0.38 * 12 = 4.56 of those units.
        canvas.drawText(text.toString(), start, end, x + contentWidth * 0.38f, y.toFloat(), paint)
        paint.color = color
    }

    /**
     * 背景宽度设置
     */
    override fun getSize(
        paint: Paint, text: CharSequence?, start: Int, end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // fm is left untouched, so line height is unchanged; the defaults give 12 + 2 * 2 = 16 in
        // dpF units before truncation to Int.
        return (contentWidth + padding * 2).toInt()//设置span的宽度
    }
}
