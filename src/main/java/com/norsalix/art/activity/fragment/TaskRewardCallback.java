/*
 * Rewarded-ad listener for opening a task from LocalTaskListFragment. The loading view is hidden
 * on every close, and the task opens only if a reward arrived first.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.NativeAdManager;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;

public final class TaskRewardCallback extends com.ixvonix.lib.AdManager.AdEventListener {
    public final LocalTaskListFragment fragment;
    public boolean rewarded;
    public final LocalTaskListFragmentTaskClickListenerClosure clickListener;
    public final PaintingTaskBrief brief;

    public TaskRewardCallback(LocalTaskListFragment rewardAdPlayCallback, LocalTaskListFragmentTaskClickListenerClosure clickListener, PaintingTaskBrief task) {
        this.fragment = rewardAdPlayCallback;
        this.clickListener = clickListener;
        this.brief = task;
    }

    @Override
    public void onAdClosed() {
        fragment.setLoadingAdVisible(false);
        if (rewarded) {
            AdConfig2.INSTANCE.getClass();
            // Before the task opens, the shown ad is recorded against the placement that the click
            // listener reports for this task.
            AdConfig2.recordAdShown(clickListener.getAdUnlockPlacement(brief));
            fragment.openTask(brief);
        }
    }

    @Override
    public void onUserRewarded(int i, @Nullable String str) {
        rewarded = true;
        // markShownEnterAd is called with false for this task's id as soon as the reward arrives,
        // before the ad closes.
        clickListener.markShownEnterAd(brief.getId(), false);
    }
}
