package com.norsalix.art.activity

import androidx.recyclerview.widget.GridLayoutManager

// GridLayoutManager.SpanSizeLookup for ModuleDetail painting grid
// Position 0 (list type 4) or the last position (list type 9) spans the full width
class PaintingSpanSizeLookup(private val listType: Int, private val spanCount: Int, private val activity: ModuleDetailActivity) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        // Any other list type keeps every item at one column.
        var spanSize = 1

        // listType 4: the first item spans the full width
        if (listType == 4) {
            if (position == 0) {
                spanSize = spanCount
            }
        }
        // listType 9: the last item spans the full width
        else if (listType == 9) {
            val adapter = activity.paintingTaskAdapter
            // Read on every call to follow the current count; with 5 items, position 4 spans
            // spanCount columns.
            val lastPos = adapter.itemCount - 1
            if (position == lastPos) {
                spanSize = spanCount
            }
        }

        return spanSize
    }
}
