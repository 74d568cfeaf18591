package com.norsalix.art.activity;

import android.os.Bundle;
import android.os.CountDownTimer;

import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.EventLogger;
import com.ixvonix.lib.RewardedAdManager;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.coloring.color.number.paint.princess.R;

/**
 * Waits up to 7 s for the "unlock" reward video on the module event detail screen and plays it
 * as soon as it is ready; on timeout it hides the loading view and shows the unlock-failed toast.
 */
public final class RewardVideoLoadingTimer extends CountDownTimer {
    public final ModuleEventDetailActivity host;
    public final ModuleEventDetailActivity activity;

    public RewardVideoLoadingTimer(ModuleEventDetailActivity host, ModuleEventDetailActivity activity, long interval) {
        super(7000L, interval);
        this.host = host;
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (RewardedAdManager.isReady("unlock")) {
            RewardedAdManager.show("unlock");
            EventLogger.logEvent("RewardVideo_SpecialCard_show");
            ModuleEventDetailActivity.setLoadingAdVisible(host, false);
            cancel();
        }
    }

    @Override
    public final void onFinish() {
        // A screen that is already closing shows neither the ad nor the failure toast.
        if (host.isFinishing()) {
            return;
        }
        ModuleEventDetailActivity.setLoadingAdVisible(host, false);
        if (RewardedAdManager.isReady("unlock")) {
            RewardedAdManager.show("unlock");
            EventLogger.logEvent("RewardVideo_SpecialCard_show");
        } else {
            ToastHelper.Companion.makeText(activity, R.string.toast_message_unlock_fail, 0).show();
            Bundle bundle = BundleFactory.bundleOf("type", "Ad is not ready");
            EventLogger.logEvent(bundle, "ErrorMessage_onCreate");
        }
        cancel();
    }
}
