package com.ixvonix.lib

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the items of a grid with [spanCount] columns: each item gets [horizontalHalfSpacing] on
 * its left and right, so neighbours end up twice that apart, and [verticalSpacing] below it; the
 * items of the first row also get [verticalSpacing] above them.
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val verticalSpacing: Int,
    private val horizontalHalfSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // The outer columns also get the half spacing at the edges: with 8 px, neighbours are 16
        // px apart and 8 px from each side.
        outRect.left = horizontalHalfSpacing
        outRect.right = horizontalHalfSpacing
        // With spanCount 3, positions 0, 1 and 2 are the first row if every item takes one column.
        // NO_POSITION, such as an item being removed, gets no top space.
        outRect.top = if (position != RecyclerView.NO_POSITION && position < spanCount) verticalSpacing else 0
        outRect.bottom = verticalSpacing
    }
}
