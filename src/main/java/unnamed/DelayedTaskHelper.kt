package unnamed

import android.os.Handler
import android.os.Looper

/** Runs tasks later on the main thread; cancelAll drops every task still waiting. */
object DelayedTaskHelper {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun post(task: Runnable) {
        handler.post(task)
    }

    @JvmStatic
    fun postDelayed(task: Runnable, delayMillis: Long) {
        handler.postDelayed(task, delayMillis)
    }

    @JvmStatic
    fun cancelAll() {
        // A null token removes every task on this shared handler, including those other callers
        // posted.
        handler.removeCallbacksAndMessages(null)
    }
}
