/*
 * Sets grid span sizes. The listed view types and an empty-state first item take counter.value
 * spans. The last item also does when enabled, there is no footer and enableModule is on. Every
 * other item takes one span.
 */
package com.ixvonix.lib

import androidx.recyclerview.widget.GridLayoutManager

class GridSpanSizeLookup(
	private val adapter: PaintingTaskListAdapter,
	private val counter: CounterValue,
    private val enabled: Boolean,
	private val layoutManager: GridLayoutManager,
	private val hasFooter: Boolean
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
       return when (adapter.getItemViewType(position)) {
           15,
           19,
           20,
           21,
           22,
           23,
           24,
           26,
           27,
           29 -> counter.value
           else -> {
               if (enabled) {
                   // The item at itemCount - 1 fills the row only when enabled, there is no footer, and
                   // enableModule is set.
                   if (position == layoutManager.itemCount - 1 && !hasFooter) {
                       if (BooleanConstants.enableModule) {
                           return counter.value
                       }
                   }
               }
               // Position 0 spans the whole row only while the adapter reports its empty state;
               // otherwise the item takes a single span.
               if (adapter.isEmptyState && position == 0) {
                   counter.value
               } else {
                   1
               }
           }
       }
    }
}
