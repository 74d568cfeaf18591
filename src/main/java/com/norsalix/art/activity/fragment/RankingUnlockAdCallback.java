package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.AdController;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;

/**
 * The ranking list's unlock ad as the ad chain (AdManager.showAd) shows it: a reward marks the
 * task's enter ad as shown, and the task opens once the ad closes after a reward (the same steps as
 * UnlockRewardCallback for the MAX rewarded ad).
 */
public final class RankingUnlockAdCallback implements AdController.Callback {
    public final RankingFragment fragment;
    public final RankingFragmentTaskClickListenerClosure taskClickListener;
    public final PaintingTaskBrief brief;
    /**
     * Set only by onUserEarnedReward. While false, closing the ad opens nothing.
     */
    public boolean rewarded;

    public RankingUnlockAdCallback(RankingFragment fragment, RankingFragmentTaskClickListenerClosure taskClickListener, PaintingTaskBrief brief) {
        this.fragment = fragment;
        this.taskClickListener = taskClickListener;
        this.brief = brief;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailed(@Nullable String errorMsg) {
        // A failed ad only hides the loading overlay, and the task stays locked.
        this.fragment.showLoading(false);
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdDismissed() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
        this.fragment.showLoading(false);
        // The placement is recorded and the task opened on close, not on reward, so the task never
        // opens underneath a showing ad.
        if (this.rewarded) {
            AdConfig2.recordAdShown(this.taskClickListener.getAdPlacement(this.brief));
            RankingFragmentTaskClickListenerClosure.openTask(this.taskClickListener, this.brief);
        }
    }

    @Override
    public void onUserEarnedReward(@Nullable Object reward) {
        this.rewarded = true;
        this.taskClickListener.markEnterAdShown(this.brief.getId(), false);
    }
}
