/*
 * When the observed lifecycle is destroyed, tells the search listener to hide the preview, passing
 * false and two nulls.
 */
package com.norsalix.art.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class SearchTaskLongClickObserver(private val listener: SearchActivity.SearchTaskListener) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        listener.showPreview(false, null, null)
    }
}
