package com.garrilix.common.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text view whose start drawable and text sit together in the middle of its width. */
class DrawableCenterTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    override fun onDraw(canvas: Canvas) {
        val start = compoundDrawablesRelative[0]
        if (start == null) return super.onDraw(canvas)
        val contentWidth = paint.measureText(text.toString()) + start.intrinsicWidth + compoundDrawablePadding
        val free = width - paddingLeft - paddingRight - contentWidth
        canvas.save()
        canvas.translate(free / 2, 0f)
        super.onDraw(canvas)
        canvas.restore()
    }
}
