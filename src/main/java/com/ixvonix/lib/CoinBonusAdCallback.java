package com.ixvonix.lib;

import androidx.annotation.Nullable;

import com.norsalix.art.activity.CoinBonusActivity;
import com.norsalix.art.coloring.color.number.paint.princess.R;

/**
 * Reward ad callback of the coin bonus screen: a reward earned while the ad is open doubles the
 * bonus once the ad closes; a failed ad tells the user the reward could not be given.
 */
public final class CoinBonusAdCallback implements AdController.Callback {
    public final CoinBonusActivity activity;
    /**
     * Set only by onUserEarnedReward and cleared when the bonus is claimed, so closing an ad
     * without a reward claims nothing.
     */
    public boolean rewarded;

    public CoinBonusAdCallback(CoinBonusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailed(@Nullable String errorMsg) {
        // The loading view is hidden before the toast, so the screen is usable again after a
        // failed ad.
        CoinBonusActivity.hideLoading(activity);
        ToastHelper.makeText(activity, R.string.toast_message_reward_fail, 0).show();
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdDismissed() {
        // A dismiss goes through the same claim path as a close.
        onAdClosed();
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
        // Dismissed and closed may both arrive; the bonus is claimed once.
        if (rewarded) {
            rewarded = false;
            activity.claimBonus(true);
        }
    }

    @Override
    public void onUserEarnedReward(@Nullable Object reward) {
        rewarded = true;
    }
}
