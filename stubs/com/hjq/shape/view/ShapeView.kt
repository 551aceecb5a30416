/*
 * Stand-in for the Shape library (com.hjq.shape, not served on Maven Central): a View
 * whose background is the shape set by its HjqShape attributes (see ShapeDrawableBuilder).
 */
package com.hjq.shape.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.hjq.shape.builder.ShapeDrawableBuilder

class ShapeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /** The background: change it and call intoBackground() to redraw. */
    val shapeDrawableBuilder = ShapeDrawableBuilder(this, attrs)
}
