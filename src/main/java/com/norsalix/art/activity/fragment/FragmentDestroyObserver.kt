/*
 * Cleans up when the observed lifecycle reaches ON_DESTROY. It flags a container fragment as
 * dismissed and calls the listener's onPreviewAnimate with false and no targets. It then refreshes
 * the similar-list resource cached at index 2, if one is there.
 */
package com.norsalix.art.activity.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.ixvonix.lib.PaintingTaskManager
import com.ixvonix.lib.SimilarListResource

internal class FragmentDestroyObserver(
        private val fragment: Fragment?,
        private val listener: PaintingTaskListClickListener,
        private val parent: PaintingTaskListFragment) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        (fragment as? PaintingTaskListContainerFragment)?.let {
            it.isDismissed = true
        }
        listener.onPreviewAnimate(false, null, null)
        (PaintingTaskManager.similarResourceCaches[2] as SimilarListResource?)?.refreshSimilarList(true)
    }
}
