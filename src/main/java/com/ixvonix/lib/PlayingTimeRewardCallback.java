package com.ixvonix.lib;

import android.widget.Toast;

import androidx.annotation.Nullable;

import com.norsalix.art.activity.PlayingTimeTaskFinishActivity;
import com.norsalix.art.coloring.color.number.paint.princess.R;

/**
 * Listener of the "playing_time" rewarded ad (MAX mediation) on the playing-time finish screen:
 * the reward doubles the diamonds and credits them, the close shows the diamond notice once, and a
 * failure tells the user the reward could not be given.
 */
public final class PlayingTimeRewardCallback extends AdManager.AdEventListener {
    public final PlayingTimeTaskFinishActivity activity;

    public PlayingTimeRewardCallback(PlayingTimeTaskFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserRewarded(int amount, @Nullable String type) {
        // Marks the reward so that the following close shows the notice. onAdClosed clears the
        // mark again.
        activity.isFinished = true;
        // The amount is doubled before it is credited, so 10 becomes 20. Each reward callback
        // doubles it again.
        activity.rewardAmount *= 2;
        activity.addDiamonds();
    }

    @Override
    public void onAdClosed() {
        PlayingTimeTaskFinishActivity.hideLoadingAd(activity);
        if (activity.isFinished) {
            activity.isFinished = false;
            activity.showRewardNotify();
        }
    }

    @Override
    public void onAdError(@Nullable String message) {
        PlayingTimeTaskFinishActivity.hideLoadingAd(activity);
        ToastHelper.makeText(activity, R.string.toast_message_reward_fail, Toast.LENGTH_SHORT).show();
    }
}
