package com.garrilix.walk.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/** The sign-in reminder's switch: a SwitchCompat on a short track. */
class SmallTrackSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SwitchCompat(context, attrs) {
    init {
        // 36 dp converted to pixels: 36 × 3 = 108 px at density 3.
        switchMinWidth = (36 * resources.displayMetrics.density).toInt()
    }
}
