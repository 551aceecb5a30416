package com.garrilix.common.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Space between the rows of a vertical list: [spacing] px below each row but the last, [edge] px
 * on the left and right; with [includeEdge] also above the first and below the last row.
 */
class LinearSpacingItemDecoration(private val spacing: Int, private val edge: Int, private val includeEdge: Boolean) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // NO_POSITION (-1) for a view being removed counts as a middle row, or as the last when
        // the list is empty.
        val position = parent.getChildAdapterPosition(view)
        val last = position == state.itemCount - 1
        // Example: spacing 8 and three rows without includeEdge give bottoms 8, 8, 0. With
        // includeEdge, the first row also gets 8 on top and every row gets 8 below.
        outRect.set(edge, if (includeEdge && position == 0) spacing else 0, edge, if (!last || includeEdge) spacing else 0)
    }
}
