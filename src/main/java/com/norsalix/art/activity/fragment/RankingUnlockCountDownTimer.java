package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.RewardedAdManager;
import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.DialogHelper;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.coloring.color.number.paint.princess.R;

/**
 * Waits at most 7000 ms for the "unlock" ad, checking on every tick of j ms. For example, j = 1000
 * gives about seven checks before onFinish.
 */
public final class RankingUnlockCountDownTimer extends CountDownTimer {
    public final Activity activity;
    public final RankingFragment fragment;
    /**
     * The fragment drives the resumed checks and the loading view; activity is only the context
     * for the failure toast.
     */
    public RankingUnlockCountDownTimer(RankingFragment fragment, FragmentActivity activity, long j) {
        super(7000L, j);
        this.fragment = fragment;
        this.activity = activity;
    }

    /**
     * A last check at the deadline catches an ad that became ready after the final tick or while
     * ticks were skipped.
     */
    @Override // android.os.CountDownTimer
    public final void onFinish() {
        // Hides the loading view; the rest runs only while the fragment is resumed.
        this.fragment.setLoadingVisible(false);
        if (this.fragment.isResumed()) {
            // When time runs out, the dialog is shown if the ad became ready. If not, a failure
            // toast is shown and "Ad is not ready" is logged.
            if (RewardedAdManager.isReady("unlock")) {
                DialogHelper.showDialogWithoutActivity("unlock", false, 6);
                EventLogger.logEvent("RewardVideo_SpecialCard_show");
            } else {
                ToastHelper.Companion.makeText(this.activity, R.string.toast_message_unlock_fail, 0).show();
                Bundle bundle = BundleFactory.bundleOf("type", "Ad is not ready");
                EventLogger.logEvent(bundle, "ErrorMessage_onCreate");
            }
            cancel();
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        RankingFragment rankingFragment = this.fragment;
        // Ticks are skipped while the fragment is detached or paused, but polling continues until
        // the 7000 ms deadline.
        if (rankingFragment.getActivity() == null || !rankingFragment.isResumed()) {
            return;
        }
        // As soon as the ad is available, the dialog is shown and the loading overlay hidden.
        // Cancelling stops the timer, so onFinish does not run afterwards.
        if (RewardedAdManager.isReady("unlock")) {
            DialogHelper.showDialogWithoutActivity("unlock", false, 6);
            EventLogger.logEvent("RewardVideo_SpecialCard_show");
            this.fragment.setLoadingVisible(false);
            cancel();
        }
    }
}
