package com.ixvonix.lib

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even spacing for the task grids: every item gets [spacing] on both sides along [orientation]
 * (RecyclerView.HORIZONTAL or VERTICAL), so neighbours in a grid of [spanCount] columns sit
 * 2 * spacing apart.
 */
class ItemDecoration(
    val spanCount: Int,
    val orientation: Int,
    val spacing: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Edge items get the same offset as inner ones. With spacing 8, the grid has 8 at each outer
     * edge and 16 between neighbours. Only the two sides along orientation are set.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == RecyclerView.HORIZONTAL) {
            outRect.left = spacing
            outRect.right = spacing
        } else {
            outRect.top = spacing
            outRect.bottom = spacing
        }
    }
}
