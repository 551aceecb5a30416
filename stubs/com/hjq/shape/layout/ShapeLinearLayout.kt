/*
 * Stand-in for the Shape library (com.hjq.shape, not served on Maven Central): a LinearLayout
 * whose background is the shape set by its HjqShape attributes (see ShapeDrawableBuilder).
 */
package com.hjq.shape.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.hjq.shape.builder.ShapeDrawableBuilder

class ShapeLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /** The background: change it and call intoBackground() to redraw. */
    val shapeDrawableBuilder = ShapeDrawableBuilder(this, attrs)
}
