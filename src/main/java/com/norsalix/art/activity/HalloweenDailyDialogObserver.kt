/*
 * Clears the list activity's isRewardShown flag when the lifecycle this observer is registered on
 * reaches ON_DESTROY.
 */
package com.norsalix.art.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class HalloweenDailyDialogObserver(private val activity: PaintingTaskListActivity) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        activity.isRewardShown = false
    }
}
