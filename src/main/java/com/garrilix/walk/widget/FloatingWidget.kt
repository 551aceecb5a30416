package com.garrilix.walk.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.appcompat.widget.AppCompatImageView

/** A floating icon over the home list that bobs up and down while started. */
class FloatingWidget(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    private var activity: Activity? = null

    fun init() {
        clearAnimation()
    }

    fun bindActivity(activity: Activity) {
        this.activity = activity
    }

    fun setFloatVisibility(visibility: Int) {
        this.visibility = visibility
    }

    fun start() {
        // Only a bound activity that is finishing blocks the start; an unbound widget always
        // starts.
        if (activity?.isFinishing == true) return
        visibility = VISIBLE
        // It moves down 20 px in 800 ms, then back, and repeats until stop clears it.
        startAnimation(TranslateAnimation(0f, 0f, 0f, 20f).apply {
            duration = 800
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        })
    }

    fun stop() {
        clearAnimation()
        visibility = GONE
    }
}
