/* Stand-in for SimplePicker's TextPickerView (me.simple.picker, not served on Maven Central): a vertical wheel of text items; the item that stops in the middle row is the selected one. */
package me.simple.picker.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

class TextPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val itemHeight = (44 * resources.displayMetrics.density).toInt()
    private val visibleCount = 5
    private val items = mutableListOf<String>()
    private val snapHelper = LinearSnapHelper()
    private var selectedPosition = 0
    private var onSelected: ((Int) -> Unit)? = null

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = TextAdapter()
        overScrollMode = OVER_SCROLL_NEVER
        // Room above the first and below the last item (padding, see onSizeChanged), so every item can
        // stop in the middle row. Not item offsets: the snap helper measures items with their offsets,
        // and the last item's centre would then lie below the middle row.
        clipToPadding = false
        snapHelper.attachToRecyclerView(this)
    }

    /** Replaces the items; the first one is then in the middle row (selected, without a listener call). */
    fun setData(data: List<String>) {
        items.clear()
        items.addAll(data)
        selectedPosition = 0
        adapter?.notifyDataSetChanged()
        scrollToPosition(0)
    }

    /** Selection listener: called with the index in setData's list when a different item comes to rest in the middle row. */
    fun addOnSelectedItemListener(listener: (Int) -> Unit) {
        onSelected = listener
    }

    /** Without an exact height the wheel is visibleCount rows tall (less if its parent allows less). */
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val spec = when (MeasureSpec.getMode(heightSpec)) {
            MeasureSpec.EXACTLY -> heightSpec
            MeasureSpec.AT_MOST -> MeasureSpec.makeMeasureSpec(
                min(itemHeight * visibleCount, MeasureSpec.getSize(heightSpec)), MeasureSpec.EXACTLY
            )
            else -> MeasureSpec.makeMeasureSpec(itemHeight * visibleCount, MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthSpec, spec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val edge = ((h - itemHeight) / 2).coerceAtLeast(0)
        setPadding(0, edge, 0, edge)
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == SCROLL_STATE_IDLE) updateSelection()
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        // A scroll made from code (scrollBy / scrollToPosition) never leaves the idle state.
        if (scrollState == SCROLL_STATE_IDLE) updateSelection() else styleItems()
    }

    private fun updateSelection() {
        val middle = snapHelper.findSnapView(layoutManager)
        if (middle != null) {
            val position = getChildAdapterPosition(middle)
            if (position != NO_POSITION && position != selectedPosition) {
                selectedPosition = position
                onSelected?.invoke(position)
            }
        }
        styleItems()
    }

    /** The middle row is full size and opaque; rows further away shrink and fade. */
    private fun styleItems() {
        val center = height / 2f
        val reach = itemHeight * (visibleCount / 2 + 1f)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val fraction = (abs((child.top + child.bottom) / 2f - center) / reach).coerceIn(0f, 1f)
            child.alpha = 1f - 0.7f * fraction
            child.scaleX = 1f - 0.2f * fraction
            child.scaleY = child.scaleX
        }
    }

    private inner class TextAdapter : Adapter<ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val text = TextView(parent.context).apply {
                layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight)
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                setTextColor(Color.parseColor("#333333"))
            }
            return object : ViewHolder(text) {}
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            (holder.itemView as TextView).text = items[position]
        }

        override fun getItemCount(): Int = items.size
    }
}
