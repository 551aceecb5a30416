/*
 * Stand-in for the Shape library (com.hjq.shape, not served on Maven Central): the background of a
 * shape view. It holds the fill colour, corner radius and border read from the view's HjqShape
 * attributes (attrs_hjq.xml), lets callers change the fill, and puts a GradientDrawable built from
 * them on the view as its background.
 */
package com.hjq.shape.builder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import com.hjq.shape.R

class ShapeDrawableBuilder(private val view: View, attrs: AttributeSet?) {
    private var solidColor = Color.TRANSPARENT
    private var radius = 0f
    private var strokeColor = Color.TRANSPARENT
    private var strokeWidth = 0

    init {
        val a = view.context.obtainStyledAttributes(attrs, R.styleable.HjqShape)
        solidColor = a.getColor(R.styleable.HjqShape_shape_solidColor, solidColor)
        radius = a.getDimension(R.styleable.HjqShape_shape_radius, radius)
        strokeColor = a.getColor(R.styleable.HjqShape_shape_strokeColor, strokeColor)
        strokeWidth = a.getDimensionPixelSize(R.styleable.HjqShape_shape_strokeWidth, strokeWidth)
        // A view without shape attributes keeps the background its layout gave it.
        val hasShape = a.indexCount > 0
        a.recycle()
        if (hasShape) intoBackground()
    }

    /** Sets the fill colour; the view shows it after [intoBackground]. */
    fun setSolidColor(color: Int): ShapeDrawableBuilder {
        solidColor = color
        return this
    }

    /** Builds the shape from the current values and sets it as the view's background. */
    fun intoBackground() {
        view.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(solidColor)
            cornerRadius = radius
            if (strokeWidth > 0) setStroke(strokeWidth, strokeColor)
        }
    }
}
