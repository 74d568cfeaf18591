/*
 * Bridges ad events to a CheckInRewardDialog: onUserRewarded sets a flag, and onAdClosed reads it
 * to decide whether to report a claimed reward and dismiss the dialog. The flag is state shared by
 * the two callbacks, so the reward event must come before the close for the claim to count.
 */
package com.norsalix.art.activity.fragment;

import android.view.View;

import com.ixvonix.lib.AdManager;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class AdDismissCallback extends AdManager.AdEventListener {
    /**
     * Set only by onUserRewarded and cleared once a claim is reported, so each reward is reported
     * at most once.
     */
    public boolean rewarded;
    public final CheckInRewardDialog dialog;

    public AdDismissCallback(CheckInRewardDialog checkInRewardDialog) {
        this.dialog = checkInRewardDialog;
    }

    @Override
    public final void onAdClosed() {
        View loadingView = this.dialog.loadingView;
        if (loadingView != null) {
            // 8 is View.GONE; the loading view is hidden on every close, whether or not a reward
            // came.
            loadingView.setVisibility(8);
            // Only a rewarded view notifies the listener and closes the dialog.
            if (this.rewarded) {
                CheckInRewardDialog.RewardListener listener = this.dialog.rewardListener;
                if (listener != null) {
                    listener.onRewardClaimed(true);
                }
                this.dialog.dismissAllowingStateLoss();
                this.rewarded = false;
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loadingView");
        throw null;
    }

    @Override
    public final void onUserRewarded(int i, @Nullable String str) {
        this.rewarded = true;
    }
}
