package com.ixvonix.lib;

import android.view.View;

import androidx.annotation.Nullable;

import com.norsalix.art.activity.DiamondRewardFinishActivity;
import com.norsalix.art.coloring.color.number.paint.princess.R;

/**
 * Listener of the "double rewards" ad on the diamond reward screen: the reward multiplies the
 * diamonds (three times for reward type 0, twice otherwise) and closes the screen with them; the
 * close hides the loading view; a failed ad hides it and tells the user the reward failed.
 */
public final class DiamondRewardAdListener extends AdManager.AdEventListener {
    public final DiamondRewardFinishActivity activity;

    public DiamondRewardAdListener(DiamondRewardFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserRewarded(int amount, @Nullable String type) {
        activity.adDismissed = true;
        activity.finishWithResult(DiamondRewardFinishActivity.getRewardType() == 0 ? activity.baseReward * 3 : activity.baseReward * 2);
    }

    @Override
    public void onAdClosed() {
        hideLoading();
        activity.adDismissed = false;
    }

    @Override
    public void onAdError(@Nullable String message) {
        hideLoading();
        ToastHelper.makeText(activity, R.string.toast_message_reward_fail, 0).show();
    }

    private void hideLoading() {
        View loading = activity.loadingAd;
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
    }
}
