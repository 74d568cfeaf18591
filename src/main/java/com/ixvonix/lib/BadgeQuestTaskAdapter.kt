package com.ixvonix.lib

import android.content.Context
import androidx.lifecycle.LifecycleOwner

/**
 * The grid of a badge-quest list; [onBadgeClickListener] runs when the badge is tapped.
 */
open class BadgeQuestTaskAdapter(context: Context, owner: LifecycleOwner?) :
    PaintingTaskListAdapter(context, spanCount = 2, lifecycleOwner = owner, taskCategory = BadgeQuest.CATEGORY_KEY) {
    /**
     * Unset by default; assign it after constructing the adapter.
     */
    var onBadgeClickListener: (() -> Unit)? = null
}
