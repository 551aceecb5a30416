/* Stand-in for JetpackMvvm's LogUtils (not served on Maven Central): debug lines under one tag. */
package me.hgj.jetpackmvvm.util

import android.util.Log

object LogUtils {
    fun debugInfo(message: String) {
        Log.d("JetpackMvvm", message)
    }
}
