package com.garrilix.walk.home.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import kotlin.math.PI
import kotlin.math.sin

/** A circle filled up to progress/max with two waves (back and front colour) that roll while animating. */
class WaveProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var max = 100
    private var progress = 0
    private var phase = 0f
    private val backPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val frontPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val clip = Path()
    private val wave = Path()
    private var animator: ValueAnimator? = null

    fun setMax(max: Int) {
        this.max = max
        invalidate()
    }

    fun setProgress(progress: Int) {
        this.progress = progress
        invalidate()
    }

    fun setColors(back: Int, front: Int) {
        backPaint.color = back
        frontPaint.color = front
        invalidate()
    }

    fun isAnimating(): Boolean = animator?.isRunning == true

    fun startAnimation() {
        if (isAnimating()) return
        // One cycle moves the phase through a full sine period, so the waves roll without a jump
        // every 2 s.
        animator = ValueAnimator.ofFloat(0f, (2 * PI).toFloat()).apply {
            duration = 2000
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener { phase = it.animatedValue as Float; invalidate() }
            start()
        }
    }

    fun stopAnimation() {
        animator?.cancel()
        animator = null
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        // Nothing is drawn before layout, or when max is 0 or less, which the division below
        // cannot take.
        if (w == 0f || h == 0f || max <= 0) return
        clip.reset()
        clip.addCircle(w / 2, h / 2, minOf(w, h) / 2, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clip)
        // The water line's y: progress 30 of 100 on a 200 px view gives 200 × 0.7 = 140.
        val level = h * (1 - progress.toFloat() / max)
        // The back wave is shifted a quarter period (π/2) from the front one.
        drawWave(canvas, backPaint, level, phase + PI.toFloat() / 2)
        drawWave(canvas, frontPaint, level, phase)
        canvas.restore()
    }

    private fun drawWave(canvas: Canvas, paint: Paint, level: Float, shift: Float) {
        wave.reset()
        wave.moveTo(0f, height.toFloat())
        var x = 0f
        while (x <= width) {
            // The amplitude is a twentieth of the height, and one full sine period spans the
            // width.
            wave.lineTo(x, level + height / 20f * sin(2 * PI * x / width + shift).toFloat())
            x += 4f
        }
        wave.lineTo(width.toFloat(), height.toFloat())
        wave.close()
        canvas.drawPath(wave, paint)
    }
}
