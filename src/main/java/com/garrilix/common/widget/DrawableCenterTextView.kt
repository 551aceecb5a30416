package com.garrilix.common.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text view that draws its left drawable and its text together in the middle of its width. */
class DrawableCenterTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    override fun onDraw(canvas: Canvas) {
        val left = compoundDrawables[0]
        if (left != null) {
            val contentWidth = paint.measureText(text.toString()) + left.intrinsicWidth + compoundDrawablePadding
            canvas.translate((width - paddingLeft - paddingRight - contentWidth) / 2, 0f)
        }
        super.onDraw(canvas)
    }
}
