/*
 * Polls for a ready "unlock" rewarded ad for up to 7 seconds, checking every 700 ms, and shows it
 * to the given UnlockTaskAction once it is ready. A tick that finds the ad ready also hides the
 * fragment's loading view and cancels the timer. If the time runs out, onFinish makes a last check
 * and otherwise shows a failure toast and logs the error.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.app.Activity;
import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.RewardedAdManager;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.coloring.color.number.paint.princess.R;

public final class UnlockCountdownTimer extends CountDownTimer {

    public final ModuleListFragment fragment;
    public final UnlockTaskAction listener;
    public final Activity activity;

    public UnlockCountdownTimer(ModuleListFragment fragment, UnlockTaskAction listener, FragmentActivity activity) {
        // 7000 ms with a 700 ms interval gives about ten checks; for example, an ad that becomes
        // ready 2 s in is shown at the next tick, at most 700 ms later.
        super(7000, 700);
        this.fragment = fragment;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Skip this tick while the fragment is detached or not resumed; polling continues.
        if (fragment.getActivity() == null || !fragment.isResumed()) {
            return;
        }

        RewardedAdManager adManager = RewardedAdManager.INSTANCE;
        if (RewardedAdManager.isReady("unlock")) {
            adManager.show(listener, "unlock", false);
            fragment.setLoadingAdVisibility(false);
            // Cancelling here keeps onFinish from running, so the ad is not shown a second time.
            cancel();
        }
    }

    @Override
    public void onFinish() {
        // A paused fragment gets neither the ad nor the failure toast, only its loading view
        // hidden, and the timer is not cancelled.
        fragment.setLoadingAdVisibility(false);
        if (!fragment.isResumed()) return;
        RewardedAdManager adManager = RewardedAdManager.INSTANCE;
        if (RewardedAdManager.isReady("unlock")) {
            adManager.show(listener, "unlock", false);
        } else {
            ToastHelper.Companion.makeText(activity, R.string.toast_message_unlock_fail, 0).show();
            EventLogger.logEvent(
                    BundleFactory.bundleOf(
                            "type",
                            "Ad is not ready"
                    ),
                    "ErrorMessage_onCreate"
            );
        }
        cancel();
    }
}
