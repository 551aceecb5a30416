/*
 * Stand-in for the Shape library (com.hjq.shape, not served on Maven Central): a ImageView
 * whose background is the shape set by its HjqShape attributes (see ShapeDrawableBuilder).
 */
package com.hjq.shape.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.hjq.shape.builder.ShapeDrawableBuilder

class ShapeImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {
    /** The background: change it and call intoBackground() to redraw. */
    val shapeDrawableBuilder = ShapeDrawableBuilder(this, attrs)
}
