package com.ixvonix.lib

import android.content.Context
import androidx.lifecycle.LifecycleOwner

/**
 * Builds the task grid adapters of the home lists. [listType] is the list kind the fragment passes
 * (0 gallery, 2 collect, 3 uploads).
 */
object PaintingTaskAdapters {

    /** A category list of the gallery; [showCollect] adds the collect button to the rows. */
    @JvmStatic
    fun createAdapter(context: Context, listType: Int, taskListKey: String?, owner: LifecycleOwner?, showCollect: Boolean): PaintingTaskListAdapter =
        PaintingTaskListAdapter(context, showCollectButton = showCollect, spanCount = 2, listType = listType,
            lifecycleOwner = owner, taskCategory = taskListKey)

    /** The compact rows used where the list sits inside another screen. */
    @JvmStatic
    fun createCompactAdapter(context: Context, listType: Int, owner: LifecycleOwner?, showCollect: Boolean): PaintingTaskListAdapter =
        PaintingTaskListAdapter(context, isCompact = true, showCollectButton = showCollect, spanCount = 2,
            listType = listType, lifecycleOwner = owner)

    /** The collect list, with its empty state and recommendations. */
    @JvmStatic
    fun createCollectAdapter(context: Context, listType: Int, owner: LifecycleOwner?): CollectTaskAdapter =
        CollectTaskAdapter(context, listType, owner)
}
