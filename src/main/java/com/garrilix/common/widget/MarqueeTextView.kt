/*
 * Makes a text view scroll its single line as a marquee with no end. It reports itself as always
 * focused and passes only focus gains to the parent class, so the scroll starts without real focus
 * and a later focus loss never reaches the parent to stop it. Every constructor applies the same
 * setup.
 */
package com.garrilix.common.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet

class MarqueeTextView : androidx.appcompat.widget.AppCompatTextView {
    override fun isFocused(): Boolean {
        return true
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        if (focused) super.onFocusChanged(true, direction, previouslyFocusedRect)
    }

    override fun onWindowFocusChanged(focused: Boolean) {
        if (focused) super.onWindowFocusChanged(true)
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        ellipsize = android.text.TextUtils.TruncateAt.MARQUEE
        // -1 repeats the marquee without limit; the single-line setting is needed for the text to
        // scroll.
        marqueeRepeatLimit = -1
        isSingleLine = true
    }

}
