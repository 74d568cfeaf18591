/*
 * Seven-second countdown, ticking every 0.7 seconds, that waits for the unlock rewarded ad to
 * become ready while the host fragment shows a loading view. On any tick where the host has an
 * activity, is resumed and the ad is ready, it shows the ad, hides the loading view and cancels
 * itself. On finish it hides the loading view and, if the host is resumed, shows the ad or else a
 * failure toast plus an error event.
 */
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

public final class UnlockRewardTimer extends CountDownTimer {
    public final Activity activity;
    public final ModuleListFragment host;

    public UnlockRewardTimer(ModuleListFragment host, FragmentActivity activity) {
        // 7000 ms with 700 ms intervals allows roughly ten readiness checks before onFinish runs.
        super(7000L, 700L);
        this.host = host;
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // On timeout, hides the loading view and acts only while the host is resumed; otherwise
        // nothing is shown.
        this.host.setLoadingAdVisibility(false);
        if (this.host.isResumed()) {
            if (RewardedAdManager.isReady("unlock")) {
                RewardedAdManager.show("unlock");
                EventLogger.logEvent("RewardVideo_SpecialCard_show");
            } else {
                ToastHelper.Companion.makeText(this.activity, R.string.toast_message_unlock_fail, 0).show();
                Bundle f = BundleFactory.bundleOf("type", "Ad is not ready");
                EventLogger.logEvent(f, "ErrorMessage_onCreate");
            }
            cancel();
        }
    }

    @Override
    public void onTick(long j) {
        // The host's activity is checked too, so a detached fragment never triggers the ad from a
        // tick.
        if (this.host.getActivity() != null && this.host.isResumed() && RewardedAdManager.isReady("unlock")) {
            cancel();
        }
        // Shows the ad on the first tick where it is ready and the host is resumed.
        if (this.host.getActivity() != null && this.host.isResumed() && RewardedAdManager.isReady("unlock")) {
            RewardedAdManager.show("unlock");
            EventLogger.logEvent("RewardVideo_SpecialCard_show");
            this.host.setLoadingAdVisibility(false);
            cancel();
        }
    }
}
