/*
 * Reports a false task state with two null values to the listener once the lifecycle this observer
 * is added to reaches ON_DESTROY.
 */
package com.norsalix.art.activity.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class DestroyObserver(
    private val taskClickListener: TaskClickListener
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        taskClickListener.updateTaskState(false, null, null)
    }
}
