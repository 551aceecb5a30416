package com.garrilix.common.utils

import android.app.Activity
import android.content.Context

/** Window helpers for popups. */
object PopupUtils {
    /** Sets how opaque the activity's window is (1.0 = fully). */
    @JvmStatic
    fun setWindowAlpha(activity: Activity, alpha: Float) {
        val params = activity.window.attributes
        params.alpha = alpha
        activity.window.attributes = params
    }

    /** The screen's width in pixels. */
    @JvmStatic
    fun getScreenWidth(context: Context?): Int = context?.resources?.displayMetrics?.widthPixels ?: 0
}
