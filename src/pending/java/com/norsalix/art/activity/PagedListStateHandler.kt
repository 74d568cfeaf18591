/*
 * Reacts to each Resource emission of painting task pages. Only a SUCCESS status with non-null
 * data does anything. In that case the page list becomes the auto scroll adapter's current list,
 * filtered through NotWallpaperFilter when the gallery view exists and is visible. A
 * SwitchRunnable built with 3 is then posted to that view. Other statuses and null data return
 * Unit without touching the adapter.
 */
package com.norsalix.art.activity

import android.view.View
import androidx.paging.PagedList
import com.ixvonix.lib.AutoScrollAdapter
import com.ixvonix.lib.Resource
import com.ixvonix.lib.Status
import com.ixvonix.lib.SwitchRunnable
import com.ixvonix.lib.filter
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.view.GalleryRecyclerView
import kotlin.jvm.internal.Lambda

// Handles Resource<PagedList<PaintingTaskBrief>> updates:
// on success the list is handed to the auto scroll adapter
class PagedListStateHandler(private val galleryRecyclerView: GalleryRecyclerView?, private val autoScrollAdapter: AutoScrollAdapter) : Lambda<Any>(1), Function1<Any?, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any?): Any {
        // A value that is not a Resource throws ClassCastException here, and the type argument
        // itself is not checked.
        val resource = param as Resource<PagedList<PaintingTaskBrief>>

        // Update auto scroll adapter with new data
        if (resource.status == Status.SUCCESS) {
            var pagedList = resource.data
            if (pagedList != null) {
                val recyclerView = galleryRecyclerView
                // Filter the list while the gallery is visible
                val shouldFilter = recyclerView != null && recyclerView.visibility == View.VISIBLE
                val finalList = if (shouldFilter) {
                    pagedList.filter(NotWallpaperFilter)
                } else {
                    pagedList
                }
                autoScrollAdapter.onCurrentListChanged(finalList)

                // With no gallery view the list is not filtered and nothing is posted.
                if (recyclerView != null) {
                    val runnable = SwitchRunnable(recyclerView, 3)
                    recyclerView.post(runnable)
                }
            }
        }

        return Unit
    }
}
