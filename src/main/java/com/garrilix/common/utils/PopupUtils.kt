package com.garrilix.common.utils

import android.app.Activity
import unnamed.DensityUtils

/** Window helpers for popups. */
object PopupUtils {
    /** Sets how opaque the activity's window is (1.0 = fully). */
    @JvmStatic
    fun setWindowAlpha(activity: Activity, alpha: Float) {
        val params = activity.window.attributes
        params.alpha = alpha
        activity.window.attributes = params
    }

    /** The width a centred popup takes on [activity]'s screen: the screen less a 20 dp margin each side. */
    @JvmStatic
    fun getPopupWidth(activity: Activity): Int = activity.resources.displayMetrics.widthPixels - DensityUtils.dp(40)

    /** Whether a popup's dim covers the status bar of [activity]: not where the window draws under it. */
    @JvmStatic
    fun getStatusBarBg(activity: Activity): Boolean = !activity.window.decorView.fitsSystemWindows
}
