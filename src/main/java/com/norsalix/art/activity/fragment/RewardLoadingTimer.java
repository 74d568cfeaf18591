package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.RewardedAdManager;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.coloring.color.number.paint.princess.R;

/**
 * Waits for the unlock ad to become ready and shows it, giving up after the timeout.
 */
public final class RewardLoadingTimer extends CountDownTimer {

    public final DailyFragment rewardFragment;
    public final Activity activity;

    /**
     * The fragment drives the resumed checks and the loading view; activity is only the context
     * for the failure toast.
     */
    public RewardLoadingTimer(DailyFragment rewardFragment, FragmentActivity activity) {
        // Polls every 700 ms for up to 7000 ms, about ten checks.
        super(7000L, 700L);
        this.rewardFragment = rewardFragment;
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Skip this tick while the fragment is detached or not resumed; polling continues.
        if (rewardFragment.getActivity() == null || !rewardFragment.isResumed()) {
            return;
        }
        if (RewardedAdManager.isReady("unlock")) {
            RewardedAdManager.show("unlock");
            EventLogger.logEvent("RewardVideo_SpecialCard_show");
            DailyFragment.setLoadingAdVisibility(rewardFragment, false);
            // Cancelling stops later ticks and keeps onFinish from showing the ad a second time.
            cancel();
        }
    }

    @Override
    public final void onFinish() {
        // If the fragment is no longer resumed, only the loading view is hidden: no ad and no
        // failure toast appear.
        DailyFragment.setLoadingAdVisibility(rewardFragment, false);
        // Unlike onTick, only isResumed is checked here, not getActivity().
        if (!rewardFragment.isResumed()) {
            return;
        }
        // Last readiness check at the deadline, for an ad that became ready after the final tick
        // or while ticks were skipped.
        if (RewardedAdManager.isReady("unlock")) {
            RewardedAdManager.show("unlock");
            EventLogger.logEvent("RewardVideo_SpecialCard_show");
        } else {
            // Runs only when the ad never became ready before the timeout.
            ToastHelper.Companion.makeText(activity, R.string.toast_message_unlock_fail, 0).show();
            Bundle bundle = BundleFactory.bundleOf("type", "Ad is not ready");
            EventLogger.logEvent(bundle, "ErrorMessage_onCreate");
        }
        cancel();
    }
}
