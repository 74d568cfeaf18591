package com.ixvonix.lib

import android.view.View

/**
 * A task shown as a banner row; its click is handled by the banner, so PaintingTaskListAdapter
 * attaches no row click listener.
 */
class BannerTaskViewHolder(itemView: View, listener: PaintingTaskListAdapter.TaskActionListener?, itemType: Int) :
    PaintingTaskListAdapter.PaintingTaskViewHolder(itemView, listener, itemType)
