package com.ixvonix.lib;

import androidx.annotation.Nullable;

import com.norsalix.art.activity.PlayingTimeTaskFinishActivity;
import com.norsalix.art.coloring.color.number.paint.princess.R;

/**
 * Reward ad callback of the playing-time finish screen: a reward earned while the ad is open
 * doubles the diamonds and credits them; when the ad closes the diamond notice is shown once. A
 * failed ad tells the user the reward could not be given.
 */
public final class PlayingTimeAdCallback implements AdController.Callback {
    public final PlayingTimeTaskFinishActivity activity;

    public PlayingTimeAdCallback(PlayingTimeTaskFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailed(@Nullable String errorMsg) {
        PlayingTimeTaskFinishActivity.hideLoadingAd(activity);
        ToastHelper.makeText(activity, R.string.toast_message_reward_fail, 0).show();
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdDismissed() {
        onAdClosed();
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
        // Dismissed and closed may both arrive; the notice is shown once.
        PlayingTimeTaskFinishActivity.hideLoadingAd(activity);
        if (activity.isFinished) {
            activity.isFinished = false;
            activity.showRewardNotify();
        }
    }

    @Override
    public void onUserEarnedReward(@Nullable Object reward) {
        activity.isFinished = true;
        activity.rewardAmount *= 2;
        activity.addDiamonds();
    }
}
