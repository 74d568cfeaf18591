/*
 * Countdown that polls for a rewarded unlock ad while a module detail screen shows its loading
 * indicator. Each tick shows the ad as soon as it is ready and the screen is resumed, then hides
 * the indicator and stops; at the end the indicator is hidden, and a resumed screen either shows a
 * ready ad or a failure toast and logs an error event.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Toast;

import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.coloring.color.number.paint.princess.R;

public final class UnlockCountDownTimer extends CountDownTimer {
    public final ModuleDetailActivity activity;
    public final UnlockCallback unlocker;
    public final Activity hostActivity;

    public UnlockCountDownTimer(ModuleDetailActivity activity, UnlockCallback unlocker, Activity hostActivity,
            long timerLength, long interval) {
        // timerLength and interval are milliseconds passed to CountDownTimer; onTick runs about
        // every interval until timerLength elapses.
        super(timerLength, interval);
        this.activity = activity;
        this.unlocker = unlocker;
        this.hostActivity = hostActivity;
    }

    @Override
    public final void onFinish() {
        // If the activity is not resumed at the end, the loading indicator is hidden and nothing
        // is shown.
        activity.setLoadingAdVisible(false);
        if (!activity.isActivityResumed()) {
            return;
        }
        if (RewardedAdManager.isReady("unlock")) {
            RewardedAdManager.show(unlocker, "unlock", false);
        } else {
            ToastHelper.Companion.makeText(hostActivity, R.string.toast_message_unlock_fail, Toast.LENGTH_SHORT).show();
            Bundle bundle = BundleFactory.bundleOf("type", "Ad is not ready");
            EventLogger.logEvent(bundle, "ErrorMessage_onCreate");
        }
        cancel();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Skip this tick while the activity is not resumed; polling continues.
        if (!activity.isActivityResumed()) {
            return;
        }
        if (RewardedAdManager.isReady("unlock")) {
            RewardedAdManager.show(unlocker, "unlock", false);
            // Hidden only after show is requested, unlike onFinish, which hides it first.
            activity.setLoadingAdVisible(false);
            cancel();
        }
    }
}
