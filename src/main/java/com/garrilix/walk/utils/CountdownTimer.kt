package com.garrilix.walk.utils

import android.os.Handler
import android.os.Looper

/** Runs a tick on the main thread every period ms after delay ms, until stopped; a new start replaces the old one. */
class CountdownTimer {
    private val handler = Handler(Looper.getMainLooper())
    private var tick: Runnable? = null

    fun start(delay: Long, period: Long, onTick: () -> Unit) {
        // Stopping first keeps only one tick chain alive.
        stop()
        val runnable = object : Runnable {
            override fun run() {
                onTick()
                // The runnable re-posts itself, so each period counts from the end of the last
                // tick.
                handler.postDelayed(this, period)
            }
        }
        tick = runnable
        handler.postDelayed(runnable, delay)
    }

    fun stop() {
        tick?.let { handler.removeCallbacks(it) }
        tick = null
    }
}
