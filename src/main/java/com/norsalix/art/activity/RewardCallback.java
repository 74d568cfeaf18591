/*
 * Reacts to a shown hint ad. A reported reward sets pendingReward and adds
 * HintManager.hintRefillAmount hints through the view model, and closing the ad acts on that mark
 * once. The grant goes back to the caller as an activity result when the screen was opened with
 * immediate_result, and to onHintsGranted otherwise.
 */
package com.norsalix.art.activity;

import android.app.Activity;
import android.content.Intent;

import com.ixvonix.lib.AdManager;
import com.ixvonix.lib.AdRewardItem;
import com.ixvonix.lib.HintManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RewardCallback extends AdManager.AdEventListener {
    public final BaseBillingActivity activity;
    public final AdRewardItem merchandise;

    public RewardCallback(@NotNull BaseBillingActivity activity, AdRewardItem merchandise) {
        this.activity = activity;
        this.merchandise = merchandise;
    }

    @Override
    public void onUserRewarded(int count, @Nullable String currencyType) {
        // Only marks the reward here; the screen reacts in onAdClosed.
        activity.pendingReward = true;
        // The hint count comes from HintManager, not from the count the ad network reports.
        activity.hintRewardViewModel.incrementHintCount(HintManager.hintRefillAmount);
    }

    @Override
    public void onAdClosed() {
        final BaseBillingActivity owner = activity;
        // onStateChanged runs on every close, whether or not a reward came.
        owner.onStateChanged();
        if (owner.pendingReward) {
            owner.pendingReward = false;
            // With immediate_result the activity finishes with RESULT_OK, make_reward set and the
            // merchandise attached, and onHintsGranted is not called.
            if (owner.getIntent().getBooleanExtra("immediate_result", false)) {
                Intent data = new Intent();
                AdRewardItem currentMerchandise = this.merchandise;
                data.putExtra("make_reward", true);
                data.putExtra("merchandise_info", currentMerchandise.merchandise);
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
            } else {
                owner.onHintsGranted(HintManager.hintRefillAmount);
            }
        }
    }
}
