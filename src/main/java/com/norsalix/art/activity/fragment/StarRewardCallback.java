/*
 * Grants the dialog's reward after a rewarded ad: onUserRewarded sets a flag, and onAdClosed, when
 * the flag is set, clears it, adds 300 stars, notifies the dialog's listener and dismisses the
 * dialog.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.AdManager;
import com.norsalix.art.model.ConstellationInfo;

import org.jetbrains.annotations.Nullable;

public final class StarRewardCallback extends AdManager.AdEventListener {
    public final RewardDialogFragment2 dialog;
    public boolean rewarded;

    public StarRewardCallback(RewardDialogFragment2 rewardDialogFragment2) {
        this.dialog = rewardDialogFragment2;
    }

    @Override
    public void onAdClosed() {
        if (this.rewarded) {
            // Clearing the flag first means that a repeated close grants the stars only once.
            this.rewarded = false;
            ConstellationInfo.Companion.getConstellationInfo().addStar(300);
            RewardDialogFragment2.RewardListener rewardListener = this.dialog.rewardListener;
            if (rewardListener != null) {
                rewardListener.onReward();
            }
            // Dismissing with state loss allowed lets this run even after the host has saved its
            // state.
            this.dialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onUserRewarded(int i, @Nullable String str) {
        this.rewarded = true;
    }
}
