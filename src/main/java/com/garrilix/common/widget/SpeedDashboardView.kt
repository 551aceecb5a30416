package com.garrilix.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * The speed dashboard: a 240° ring filled in proportion to the speed value on a 0 to 10 scale
 * (callers hand it half of a 0 to 20 reading); full above 10.
 */
class SpeedDashboardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var speedValue = 0f
    private val density = resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; strokeWidth = 10 * density; color = Color.parseColor("#E8F4FE")
    }
    private val valuePaint = Paint(trackPaint).apply { color = Color.parseColor("#22A2FC") }

    fun setSpeedValue(value: Float) {
        speedValue = value
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val inset = trackPaint.strokeWidth
        val size = min(width, height) - 2 * inset
        val oval = RectF((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2)
        canvas.drawArc(oval, START, SWEEP, false, trackPaint)
        canvas.drawArc(oval, START, SWEEP * (speedValue / MAX).coerceIn(0f, 1f), false, valuePaint)
    }

    private companion object {
        const val START = 150f
        const val SWEEP = 240f
        const val MAX = 10f
    }
}
