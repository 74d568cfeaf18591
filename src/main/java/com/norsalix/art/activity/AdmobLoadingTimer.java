package com.norsalix.art.activity;

import android.os.Bundle;
import android.os.CountDownTimer;

import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.EventLogger;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.coloring.color.number.paint.princess.R;

/**
 * Waits up to 7 s for any unlock ad source on the module event detail screen and shows the first
 * ready one with the given callback; on timeout it hides the loading view and shows the
 * unlock-failed toast.
 */
public final class AdmobLoadingTimer extends CountDownTimer {
    public final ModuleEventDetailActivity host;
    public final ModuleEventDetailActivity activity;
    public final ModuleEventSpecialCardAdCallback callback;

    public AdmobLoadingTimer(ModuleEventDetailActivity host, ModuleEventDetailActivity activity, ModuleEventSpecialCardAdCallback callback, long interval) {
        super(7000L, interval);
        this.host = host;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (AdManager.isAnyAdReady(activity, PaintingTaskListFragment.unlockAdLocations)) {
            ModuleEventDetailActivity.setLoadingAdVisible(host, false);
            AdManager.showAd(activity, "unlock", PaintingTaskListFragment.unlockAdLocations, callback);
            EventLogger.logEvent("RewardVideo_SpecialCard_show");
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
        if (AdManager.isAnyAdReady(activity, PaintingTaskListFragment.unlockAdLocations)) {
            AdManager.showAd(activity, "unlock", PaintingTaskListFragment.unlockAdLocations, callback);
            EventLogger.logEvent("RewardVideo_SpecialCard_show");
        } else {
            ToastHelper.Companion.makeText(activity, R.string.toast_message_unlock_fail, 0).show();
            Bundle bundle = BundleFactory.bundleOf("type", "Ad is not ready");
            EventLogger.logEvent(bundle, "ErrorMessage_onCreate");
        }
        cancel();
    }
}
