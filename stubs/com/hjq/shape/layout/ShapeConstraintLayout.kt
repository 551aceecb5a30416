/*
 * Stand-in for the Shape library (com.hjq.shape, not served on Maven Central): a ConstraintLayout
 * whose background is the shape set by its HjqShape attributes (see ShapeDrawableBuilder).
 */
package com.hjq.shape.layout

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.hjq.shape.builder.ShapeDrawableBuilder

class ShapeConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /** The background: change it and call intoBackground() to redraw. */
    val shapeDrawableBuilder = ShapeDrawableBuilder(this, attrs)
}
