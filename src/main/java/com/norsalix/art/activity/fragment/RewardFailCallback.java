/*
 * Handles the result of the dialog's ad load. On success it shows the ad with a StarRewardCallback
 * bound to the same dialog; on failure it shows a short toast and hides the dialog's progress bar.
 */
package com.norsalix.art.activity.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.AdManager;
import com.ixvonix.lib.AdLoader;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class RewardFailCallback extends AdManager.AdEventListener {
    public final RewardDialogFragment2 dialog;
    public final FragmentActivity activity;

    public RewardFailCallback(RewardDialogFragment2 rewardDialogFragment2, FragmentActivity fragmentActivity) {
        super();
        dialog = rewardDialogFragment2;
        activity = fragmentActivity;
    }

    @Override
    public void onAdFailed(@Nullable String str) {
        ToastHelper.Companion.makeText(activity, R.string.toast_message_reward_fail, 0).show();
        View progressBar = dialog.progressBar;
        if (progressBar != null) {
            // 8 is View.GONE, so the bar takes no space once loading has failed.
            progressBar.setVisibility(8);
        } else {
            // progressBar is assigned in onViewCreated; if it is still null here,
            // UninitializedPropertyAccessException is thrown.
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            throw null;
        }
    }

    @Override
    public void onAdLoaded(@Nullable Object obj) {
        AdLoader adLoader = dialog.adManager;
        // The ad is shown through the same loader that loaded it, and the reward is handled by
        // StarRewardCallback.
        adLoader.show(activity, new StarRewardCallback(dialog));
    }
}
