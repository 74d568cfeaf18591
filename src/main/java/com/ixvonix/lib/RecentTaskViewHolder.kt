package com.ixvonix.lib

import android.view.View

/**
 * A row of the recent-tasks strip: it gets no row click listener from PaintingTaskListAdapter and
 * shows no done label for finished tasks.
 */
class RecentTaskViewHolder(itemView: View, listener: PaintingTaskListAdapter.TaskActionListener?, itemType: Int) :
    PaintingTaskListAdapter.PaintingTaskViewHolder(itemView, listener, itemType)
