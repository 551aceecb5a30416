package com.garrilix.common.utils

import android.content.Context

/** Screen size in pixels. */
object ScreenUtils {
    @JvmStatic
    fun getScreenWidth(context: Context?): Int =
        (context ?: com.garrilix.common.app.AppContext.instance).resources.displayMetrics.widthPixels
}
