// Stand-in for GuideView (com.binioter.guideview, not served on Maven Central): a mask over the activity
// that leaves the target view's area clear and lays each component out beside it; a tap dismisses it.
package com.binioter.guideview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

class GuideBuilder {
    /** Told when the guide is shown and when it goes. */
    interface OnVisibilityChangedListener {
        fun onShown()
        fun onDismiss()
    }

    private var target: View? = null
    private var alpha = 150
    private var autoDismiss = true
    private var listener: OnVisibilityChangedListener? = null
    private val components = ArrayList<Component>()

    fun setTargetView(view: View) = apply { target = view }
    fun setAlpha(alpha: Int) = apply { this.alpha = alpha }
    fun setAutoDismiss(autoDismiss: Boolean) = apply { this.autoDismiss = autoDismiss }
    fun addComponent(component: Component) = apply { components.add(component) }
    fun setOnVisibilityChangedListener(listener: OnVisibilityChangedListener) = apply { this.listener = listener }
    fun createGuide() = Guide(target, alpha, autoDismiss, listener, components.toList())
}

class Guide internal constructor(
    private val target: View?,
    private val alpha: Int,
    private val autoDismiss: Boolean,
    private val listener: GuideBuilder.OnVisibilityChangedListener?,
    private val components: List<Component>
) {
    private var mask: MaskView? = null

    fun show(activity: Activity) {
        if (mask != null) return
        val root = activity.window.decorView as ViewGroup
        val view = MaskView(activity)
        components.forEach { view.addView(it.getView(LayoutInflater.from(activity)).apply { tag = it }) }
        root.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mask = view
        listener?.onShown()
    }

    fun dismiss() {
        val view = mask ?: return
        mask = null
        (view.parent as? ViewGroup)?.removeView(view)
        listener?.onDismiss()
    }

    @SuppressLint("ViewConstructor")
    private inner class MaskView(context: Context) : ViewGroup(context) {
        private val paint = Paint().apply { color = Color.argb(alpha, 0, 0, 0) }
        private val eraser = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
        private val targetRect = Rect()

        init {
            setWillNotDraw(false)
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        }

        /** The target's area in this view's coordinates. */
        private fun targetRect(): Rect {
            val t = target ?: return targetRect.apply { setEmpty() }
            val at = IntArray(2).also { t.getLocationInWindow(it) }
            val own = IntArray(2).also { getLocationInWindow(it) }
            return targetRect.apply { set(at[0] - own[0], at[1] - own[1], at[0] - own[0] + t.width, at[1] - own[1] + t.height) }
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            measureChildren(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.AT_MOST))
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            val rect = targetRect()
            val density = resources.displayMetrics.density
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                val c = child.tag as Component
                val w = child.measuredWidth
                val h = child.measuredHeight
                val horizontal = c.getAnchor() == Component.ANCHOR_TOP || c.getAnchor() == Component.ANCHOR_BOTTOM || c.getAnchor() == Component.ANCHOR_OVER
                // Along the anchored side, the piece lines up with the target's start, centre or end.
                val along = when (c.getFitPosition()) {
                    Component.FIT_START -> if (horizontal) rect.left else rect.top
                    Component.FIT_END -> if (horizontal) rect.right - w else rect.bottom - h
                    else -> if (horizontal) rect.centerX() - w / 2 else rect.centerY() - h / 2
                }
                var x = if (horizontal) along else if (c.getAnchor() == Component.ANCHOR_LEFT) rect.left - w else rect.right
                var y = when (c.getAnchor()) {
                    Component.ANCHOR_TOP -> rect.top - h
                    Component.ANCHOR_BOTTOM -> rect.bottom
                    Component.ANCHOR_OVER -> rect.top
                    else -> along
                }
                x += (c.getXOffset() * density).toInt()
                y += (c.getYOffset() * density).toInt()
                child.layout(x, y, x + w, y + h)
            }
        }

        override fun onDraw(canvas: Canvas) {
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
            canvas.drawRect(targetRect(), eraser)
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP && autoDismiss) dismiss()
            return true
        }
    }
}
