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
 * DailyDetailActivity's wait for the unlock ad of the ad chain (TaskClickListener.showNativeUnlockAd):
 * polls every interval for up to ten intervals and shows the ad to the callback once one is ready;
 * when none gets ready the loading overlay goes and a toast says the picture could not be unlocked.
 */
public final class AdCountDownTimer extends CountDownTimer {
    /**
     * The screen whose loading overlay is hidden.
     */
    public final DailyDetailActivity dailyDetailActivity;
    /**
     * The screen that is checked for ads, shows them and is checked for finishing.
     */
    public final DailyDetailActivity activity;
    public final SpecialCardAdCallback callback;

    public AdCountDownTimer(DailyDetailActivity dailyDetailActivity, DailyDetailActivity activity,
                            SpecialCardAdCallback callback, long interval) {
        // Ten ticks in all: an interval of 500 ms gives a 5000 ms wait.
        super(interval * 10, interval);
        this.dailyDetailActivity = dailyDetailActivity;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // The first tick that finds an ad ready shows it. cancel then stops later ticks and keeps
        // onFinish from running.
        if (AdManager.isAnyAdReady(activity, PaintingTaskListFragment.adSources)) {
            AdManager.showAd(activity, "unlock", PaintingTaskListFragment.adSources, callback);
            EventLogger.logEvent("RewardVideo_SpecialCard_show");
            DailyDetailActivity.setLoadingAdVisible(dailyDetailActivity, false);
            cancel();
        }
    }

    @Override
    public final void onFinish() {
        // Nothing is shown over another screen once this one is gone.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // The overlay goes before either outcome so it never stays up after the wait.
        DailyDetailActivity.setLoadingAdVisible(dailyDetailActivity, false);
        if (AdManager.isAnyAdReady(activity, PaintingTaskListFragment.adSources)) {
            AdManager.showAd(activity, "unlock", PaintingTaskListFragment.adSources, callback);
            EventLogger.logEvent("RewardVideo_SpecialCard_show");
        } else {
            ToastHelper.Companion.makeText(activity, R.string.toast_message_unlock_fail, 0).show();
            Bundle bundle = BundleFactory.bundleOf("type", "Ad is not ready");
            EventLogger.logEvent(bundle, "ErrorMessage_onCreate");
        }
    }
}
