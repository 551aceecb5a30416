package com.garrilix.common.utils

import android.app.Activity

/** Window helpers for popups. */
object PopupUtils {
    /** Sets how opaque the activity's window is (1.0 = fully). */
    @JvmStatic
    fun setWindowAlpha(activity: Activity, alpha: Float) {
        val params = activity.window.attributes
        params.alpha = alpha
        activity.window.attributes = params
    }
}
