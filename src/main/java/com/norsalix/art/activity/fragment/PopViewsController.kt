/*
 * A guide task with priority 10 that reveals the collect hint on the painting list page of the
 * library pager. canShow needs three things: the app is not offline, no RewardLoadingDialog is
 * showing, and the collect view model allows the hint. The pager's current page must also be a
 * PaintingTaskListFragment. show refreshes that list, scrolls it to the top and raises its
 * visibleFlow, then always decrements the registry's pending count.
 */
package com.norsalix.art.activity.fragment

import com.ixvonix.lib.FeatureFlags
import com.ixvonix.lib.GuideTask
import com.ixvonix.lib.ListenerRegistrar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PopViewsController(private val taskListContainerFragment: PaintingTaskListContainerFragment) : GuideTask {
    override fun getPriority(): Int = 10

    override fun canShow(rewardShown: Boolean): Boolean {
        // If the adapter cast fails or getItem returns null, `this is PaintingTaskListFragment` is
        // false, so canShow returns false rather than throwing.
        return !FeatureFlags.isOffline() && !RewardLoadingDialog.isShowing && (taskListContainerFragment.pager.adapter as? LibraryTaskPagerAdapter)?.getItem(taskListContainerFragment.pager.currentItem)
            .run {
                this is PaintingTaskListFragment && taskListContainerFragment.collectDialogViewModel.canShowCollectHint()
            }
    }

    override fun show() {
        val pagerAdapter = (taskListContainerFragment.pager.adapter as? LibraryTaskPagerAdapter)
        val fragment = pagerAdapter?.getItem(taskListContainerFragment.pager.currentItem)
        (fragment as? PaintingTaskListFragment)?.also {
            it.refreshListState()
            it.recyclerView?.scrollToPosition(0)
            // The flag is set from a main-thread coroutine, and FeatureFlags.shouldSkipPopView can
            // still suppress the popup after the list is refreshed.
            CoroutineScope(Dispatchers.Main).launch {
                if (!FeatureFlags.shouldSkipPopView()) {
                    it.visibleFlow.value = true
                }
            }
        }

        // This runs even when the current page is not the list fragment and nothing was shown.
        ListenerRegistrar.registry.decrementPending()
    }
}
