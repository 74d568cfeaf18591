/*
 * A countdown used by the theme detail screen while it waits for the "unlock" rewarded ad. On each
 * tick it checks whether the ad is ready, and if so shows it through the stored callback, hides
 * the loading indicator and stops the timer. If time runs out, onFinish either shows the ad or, if
 * it is still not ready, shows a failure toast and logs an error event. The activity's
 * waitingForUnlock flag controls whether onFinish does anything at all.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.norsalix.art.activity.ThemeDetailActivity;
import com.norsalix.art.coloring.color.number.paint.princess.R;

public final class ThemeUnlockCountDownTimer
extends CountDownTimer {
    @Override
    public final void onFinish() {
        // If the screen is no longer waiting, it returns without hiding the loader or calling
        // cancel.
        if (!this.themeActivity.waitingForUnlock) {
            return;
        }
        this.themeActivity.setAdLoadingVisible(false);
        RewardedAdManager unlockManager = RewardedAdManager.INSTANCE;
        if (RewardedAdManager.isReady("unlock")) {
            unlockManager.show(this.callback, "unlock", false);
        } else {
            Activity activity = this.context;
            ToastHelper.Companion.makeText(activity, R.string.toast_message_unlock_fail, 0).show();
            Bundle bundle = BundleFactory.bundleOf("type", "Ad is not ready");
            EventLogger.logEvent(bundle, "ErrorMessage_onCreate");
        }
        this.cancel();
    }

    /**
     * The ad is shown as soon as it is ready, so the timeout only matters when it never becomes
     * ready. For example, with a 10000 ms timer and an ad ready at 3000 ms, it is shown on that
     * tick and onFinish never runs.
     */
    @Override
    public final void onTick(long millisUntilFinished) {
        if (this.themeActivity.waitingForUnlock && RewardedAdManager.isReady("unlock")) {
            this.cancel();
        }
        RewardedAdManager unlockManager = RewardedAdManager.INSTANCE;
        if (RewardedAdManager.isReady("unlock")) {
            unlockManager.show(this.callback, "unlock", false);
            this.themeActivity.setAdLoadingVisible(false);
            this.cancel();
        }
    }

    public ThemeUnlockCountDownTimer(ThemeDetailActivity themeActivity, AdManager.AdEventListener callback, Activity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.themeActivity = themeActivity;
        this.callback = callback;
        this.context = activity;
    }

    public final ThemeDetailActivity themeActivity;
    public final AdManager.AdEventListener callback;
    public final Activity context;
}
