/*
 * Finishes unlocking a painting task from a local task list after its unlock ad is closed.
 * onAdClosed marks the entry ad for the brief's id and hides the fragment's ad loading view. It
 * then starts loading the next rewarded unlock ad, records the unlock placement as shown and opens
 * the task.
 */
package com.norsalix.art.activity.fragment;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.RewardedAdManager;
import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.AdController;
import com.norsalix.art.model.PaintingTaskBrief;

public final class TaskUnlockCallback5 extends com.ixvonix.lib.AdManager.AdEventListener implements AdController.Callback {

    public final LocalTaskListFragmentTaskClickListenerClosure listener;
    public final PaintingTaskBrief brief;
    public final LocalTaskListFragment fragment;
    public final Activity activity;

    public TaskUnlockCallback5(LocalTaskListFragmentTaskClickListenerClosure localTaskListFragment$taskClickListener$1, PaintingTaskBrief paintingTaskBrief, LocalTaskListFragment localTaskListFragment, FragmentActivity fragmentActivity) {
        this.listener = localTaskListFragment$taskClickListener$1;
        this.brief = paintingTaskBrief;
        this.fragment = localTaskListFragment;
        this.activity = fragmentActivity;
    }

    @Override
    public final void onAdClosed() {
        this.listener.markShownEnterAd(this.brief.getId(), false);
        this.fragment.setLoadingAdVisible(false);
        // The next unlock ad is requested as soon as this one closes, before the task is opened.
        RewardedAdManager.load(this.activity, "unlock", false, 12);
        AdConfig2 adConfig = AdConfig2.INSTANCE;
        String adUnlockPlacement = this.listener.getAdUnlockPlacement(this.brief);
        adConfig.getClass();
        AdConfig2.recordAdShown(adUnlockPlacement);
        // The task opens only after the ad is marked, the loading view is hidden and the placement
        // is recorded.
        this.fragment.openTask(this.brief);
    }

    // The other ad events change nothing here; the task opens once the ad is closed.
    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdFailed(String errorMsg) {
    }

    @Override
    public final void onAdShown() {
    }

    @Override
    public final void onAdDismissed() {
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onUserEarnedReward(Object reward) {
    }
}
