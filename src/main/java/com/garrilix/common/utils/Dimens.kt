package com.garrilix.common.utils

import android.content.Context
import android.util.TypedValue

/** dp to pixels at this context's density. */
fun Context.dp2px(dp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

/** sp to pixels at this context's density and font scale. */
fun Context.sp2px(sp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics)
