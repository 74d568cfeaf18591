/*
 * Polls for a ready ad at the activity's ad locations and shows the first one found, passing the
 * listener through to AdManager. Each tick and the final callback first check that the activity is
 * resumed; if it is not, they hide the loading ad and cancel. After an ad is shown, or when time
 * runs out with no ad and a failure toast, the loading ad is hidden and the timer cancels.
 */
package com.ixvonix.lib;

import android.os.CountDownTimer;

import com.norsalix.art.ad.AdManager;
import com.norsalix.art.activity.PlayingTimeTaskFinishActivity;
import com.norsalix.art.coloring.color.number.paint.princess.R;

public final class PlayingTimeTaskFinishTimer extends CountDownTimer {
    public final PlayingTimeTaskFinishActivity activity;
    public final PlayingTimeTaskListener callback;

    public PlayingTimeTaskFinishTimer(PlayingTimeTaskFinishActivity activity, PlayingTimeTaskListener callback) {
        // 7000 ms in total, checked at 700 ms intervals.
        super(7000L, 700L);
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onFinish() {
        if (!this.activity.isResumed) {
            PlayingTimeTaskFinishActivity.hideLoadingAd(this.activity);
            this.cancel();
            return;
        }
        if (AdManager.isAnyAdReady(this.activity, PlayingTimeTaskFinishActivity.AD_LOCATIONS)) {
            AdManager.showAd(this.activity, "playing_time", PlayingTimeTaskFinishActivity.AD_LOCATIONS, this.callback);
            AdConfig2.recordAdShown("ad_hint");
        } else {
            // Last chance has passed with no ad ready at any location, so the user gets the
            // reward-failure toast instead.
            ToastHelper.Companion.makeText(this.activity, R.string.toast_message_reward_fail, 0).show();
        }
        PlayingTimeTaskFinishActivity.hideLoadingAd(this.activity);
        this.cancel();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (!this.activity.isResumed) {
            PlayingTimeTaskFinishActivity.hideLoadingAd(this.activity);
            this.cancel();
            return;
        }
        if (AdManager.isAnyAdReady(this.activity, PlayingTimeTaskFinishActivity.AD_LOCATIONS)) {
            AdManager.showAd(this.activity, "playing_time", PlayingTimeTaskFinishActivity.AD_LOCATIONS, this.callback);
            AdConfig2.recordAdShown("ad_hint");
            PlayingTimeTaskFinishActivity.hideLoadingAd(this.activity);
            // Cancelling after a show stops later ticks and onFinish from showing the ad again.
            this.cancel();
        }
    }
}
