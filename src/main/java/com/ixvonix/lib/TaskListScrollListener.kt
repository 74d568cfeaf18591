/*
 * Waits for the task grid to stop scrolling, then passes the first and last visible positions to
 * the grid's adapter so it can update its video anchors.
 */
package com.ixvonix.lib

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norsalix.art.activity.fragment.PaintingTaskFragment

class TaskListScrollListener(private val fragment: PaintingTaskFragment) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The task list must use a GridLayoutManager, or this cast throws.
            val firstVisibleItem = (fragment.taskList.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
            val lastVisibleItem = (fragment.taskList.layoutManager as GridLayoutManager).findLastVisibleItemPosition()

            // With no visible item, for example in an empty list, the adapter is not called.
            if (firstVisibleItem == RecyclerView.NO_POSITION || lastVisibleItem == RecyclerView.NO_POSITION) return;

            var adapter = fragment.taskList.adapter
            if (adapter is PaintingTaskListAdapter) {
                adapter.updateVideoAnchors(firstVisibleItem, lastVisibleItem)
            }
        }
    }

}
