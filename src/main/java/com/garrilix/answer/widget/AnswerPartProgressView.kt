/*
 * A seek bar that ignores touch input and paints its current progress, followed by "S", as
 * outlined text just left of the thumb. The label is drawn after the base seek bar, so it sits on
 * top of the track and thumb. A single TextPaint serves both the stroke pass and the fill pass, so
 * its colour and stroke width are reset before each drawText call.
 */
package com.garrilix.answer.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar
import com.garrilix.common.utils.dp2px
import com.garrilix.common.utils.sp2px

class AnswerPartProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    private val strokeColor = Color.parseColor("#843219")
    private val fillColor = Color.WHITE
    private var textPaint: Paint = TextPaint()
    private var textBounds = Rect()
    private var strokeWidth = context.dp2px(1f)

    init {
        textPaint.run {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.FILL_AND_STROKE
            isFakeBoldText = true
            textSize = context.sp2px(14f)

        }
    }

    // Draws the progress value with an outlined stroke, placed to the left of the thumb.
    private fun drawProgressLabel(canvas: Canvas) {
        // Progress 30 gives the label "30S".
        val label = progress.toString() + "S"
        textPaint.getTextBounds(label, 0, label.length, textBounds)
        val saveCount = canvas.save()

        // The text baseline: centring the text bounds vertically in the view.
        val baseline = (height / 2 - textBounds.centerY()).toFloat()
        val thumbLeft = thumb.bounds.left
        // The label ends a little short of the thumb because its right edge is scaled by 1.2. For
        // example, with the thumb's left edge at 200 and a text right edge of 40, the start is 200
        // - 48 = 152.
        var startX = thumbLeft - textBounds.right * 1.2F
        // Near the start of the track the computed x can go negative. With the thumb at 20 and the
        // same text, x is -28, so it is clamped to the text's centre x so that the label stays
        // visible.
        if (startX < textBounds.centerX()) {
            startX = textBounds.centerX().toFloat()
        }

        // The first pass in the dark colour with a 1dp stroke forms the outline, and the white
        // pass drawn over it with stroke width 0 fills the glyphs.
        textPaint.strokeWidth = strokeWidth
        textPaint.color = strokeColor
        canvas.drawText(label, startX, baseline, textPaint)
        textPaint.color = fillColor
        textPaint.strokeWidth = 0f
        canvas.drawText(label, startX, baseline, textPaint)
        canvas.restoreToCount(saveCount)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawProgressLabel(canvas)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // No touch event is consumed, so the user cannot drag the bar and progress changes only
        // from code.
        return false
    }

}
