package com.norsalix.art.activity

import androidx.paging.PagedList
import com.ixvonix.lib.PaintingTaskHelper
import com.norsalix.art.model.PaintingTaskBrief

// Sets the collect state on each task from the result set, then passes the list to setItems
class CollectAppendCallback(private val activity: ModuleDetailActivity, private val list: PagedList<PaintingTaskBrief>) : PaintingTaskHelper.ResultCallback<Any?> {

    override fun onSuccess(param: Any?) {
        val collectSet = (param as Collection<*>).toSet()
        // Nothing is changed or shown once the activity is destroyed.
        if (activity.isDestroyed) return

        // Mark items as collected based on set
        for (task in list) {
            // collect becomes 1 when the id is in the set, else 0; an empty set clears every item.
            val collected = if (collectSet.contains(task.id)) 1 else 0
            task.isCollect = collected
        }

        val paintingTaskAdapter = activity.paintingTaskAdapter
        paintingTaskAdapter.setItems(list)
        activity.showContent()
    }

    /**
     * Failure still passes the list to setItems, with each item's existing collect value.
     */
    override fun onError(e: Throwable) {
        if (activity.isDestroyed) return
        val adapter = activity.paintingTaskAdapter
        adapter.setItems(list)
        activity.showContent()
    }
}
