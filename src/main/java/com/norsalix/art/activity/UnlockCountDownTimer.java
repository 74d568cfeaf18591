package com.norsalix.art.activity;

import android.os.Bundle;
import android.os.CountDownTimer;

import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.EventLogger;
import com.ixvonix.lib.RewardedAdManager;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.coloring.color.number.paint.princess.R;

/**
 * DailyDetailActivity's wait for the MAX unlock ad (TaskClickListener.showRewardUnlockAd): polls
 * every interval for up to ten intervals and shows the ad once it is ready; when it never gets
 * ready the loading overlay goes and a toast says the picture could not be unlocked.
 */
public final class UnlockCountDownTimer extends CountDownTimer {
    public final DailyDetailActivity dailyDetailActivity;
    public final DailyDetailActivity activity;

    public UnlockCountDownTimer(DailyDetailActivity dailyDetailActivity, DailyDetailActivity activity, long interval) {
        super(interval * 10, interval);
        this.dailyDetailActivity = dailyDetailActivity;
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (RewardedAdManager.isReady("unlock")) {
            RewardedAdManager.show("unlock");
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
        DailyDetailActivity.setLoadingAdVisible(dailyDetailActivity, false);
        if (RewardedAdManager.isReady("unlock")) {
            RewardedAdManager.show("unlock");
            EventLogger.logEvent("RewardVideo_SpecialCard_show");
        } else {
            ToastHelper.Companion.makeText(activity, R.string.toast_message_unlock_fail, 0).show();
            Bundle bundle = BundleFactory.bundleOf("type", "Ad is not ready");
            EventLogger.logEvent(bundle, "ErrorMessage_onCreate");
        }
    }
}
