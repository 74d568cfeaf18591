package com.ixvonix.lib

import android.content.Context
import android.view.View

/**
 * The endless gallery variant of the task grid. Its rows get no row click listener from
 * PaintingTaskListAdapter, and finished wallpapers animate in its holders.
 */
open class InfiniteTaskAdapter(context: Context) : PaintingTaskListAdapter(context, spanCount = 2) {

    /**
     * All four holders are plain PaintingTaskViewHolder subclasses with no members of their own.
     * Only their class tells them apart. The adapter lays them out in two columns (spanCount = 2).
     */
    class SingleTaskViewHolder(itemView: View, listener: TaskActionListener?, itemType: Int) :
        PaintingTaskViewHolder(itemView, listener, itemType)

    class SingleTaskViewHolderExpand(itemView: View, listener: TaskActionListener?, itemType: Int) :
        PaintingTaskViewHolder(itemView, listener, itemType)

    class InfiniteTaskViewHolder(itemView: View, listener: TaskActionListener?, itemType: Int) :
        PaintingTaskViewHolder(itemView, listener, itemType)

    class InfiniteTaskViewHolderExpand(itemView: View, listener: TaskActionListener?, itemType: Int) :
        PaintingTaskViewHolder(itemView, listener, itemType)
}
