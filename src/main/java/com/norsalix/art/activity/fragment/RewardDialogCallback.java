/*
 * Drives a rewarded ad for a HintDialogBase. A load error shows a failure toast and hides the
 * dialog's loading view, while a loaded ad is shown through the dialog's adController with a fresh
 * RewardDialogLoadCallback. That second callback dismisses the dialog and calls the listener's
 * onCancel on close only if showing failed, and it always hides the loading view.
 */
package com.norsalix.art.activity.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.AdManager;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.Nullable;

public final class RewardDialogCallback extends AdManager.AdEventListener {
    public final HintDialogBase dialog;
    public final FragmentActivity activity;

    public RewardDialogCallback(final HintDialogBase dialog, final FragmentActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onAdError(@Nullable final String errorCode) {
        ToastHelper.Companion.makeText(activity, R.string.toast_message_reward_fail, 0).show();
        dialog.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(@Nullable final Object result) {
        // A new callback for each show means the failed flag starts false on every attempt.
        dialog.adController.show(activity, new RewardDialogLoadCallback(dialog));
    }

    /**
     * Tracks whether showing the ad failed, so that onAdClosed can tell a failed show from a
     * normal close.
     */
    public static final class RewardDialogLoadCallback extends AdManager.AdEventListener {
        public final HintDialogBase dialog;
        public boolean failed;

        public RewardDialogLoadCallback(final HintDialogBase dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onAdClosed() {
            if (failed) {
                dialog.dismissAllowingStateLoss();
                if (dialog.listener != null) {
                    dialog.listener.onCancel();
                }
            }
            dialog.loadingView.setVisibility(View.GONE);
        }

        @Override
        public void onAdFailed(final int statusCode, @Nullable final String errorMessage) {
            // Only the flag is set here, and the dismissal waits for onAdClosed.
            failed = true;
        }
    }
}
