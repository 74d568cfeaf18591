/*
 * Ad callback for the local task list that opens a task only when the ad reported a reward before
 * closing. onRewarded sets the rewarded flag and marks the task's enter ad with false, and
 * onAdClosed then reads that flag.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.NativeAdManager;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;

public final class LocalTaskUnlockCallback extends NativeAdManager.AdCallback {
    public boolean rewarded;
    public final LocalTaskListFragment fragment;
    public final LocalTaskListFragmentTaskClickListenerClosure listener;
    public final PaintingTaskBrief task;

    public LocalTaskUnlockCallback(LocalTaskListFragment localTaskListFragment, LocalTaskListFragmentTaskClickListenerClosure localTaskListFragment$taskClickListener$1, PaintingTaskBrief paintingTaskBrief) {
        this.fragment = localTaskListFragment;
        this.listener = localTaskListFragment$taskClickListener$1;
        this.task = paintingTaskBrief;
    }

    @Override
    public final void onAdClosed() {
        // The showing-ad state is cleared on every close, rewarded or not, before the reward
        // check.
        LocalTaskListFragment.setShowingAd(this.fragment, false);
        if (this.rewarded) {
            AdConfig2 adConfig2 = AdConfig2.INSTANCE;
            String adUnlockPlacement = this.listener.getAdUnlockPlacement(this.task);
            adConfig2.getClass();
            // The placement is chosen by the listener for this task and is recorded before the
            // task opens.
            AdConfig2.recordAdShown(adUnlockPlacement);
            this.fragment.openTask(this.task);
        }
    }

    @Override
    public final void onRewarded(int i, @Nullable String str) {
        this.rewarded = true;
        this.listener.markShownEnterAd(this.task.getId(), false);
    }
}
