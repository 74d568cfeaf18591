/*
 * Waits up to seven seconds for an unlock ad on a ranking task to become ready, then shows it.
 * While the fragment is resumed, onTick polls AdManager.isAnyAdReady with
 * DailyFragment.dailyAdLocations. On the first ready tick it asks the task click listener to show
 * the ad, records the show and stops. onFinish makes one last attempt, or shows an unlock-failed
 * toast and logs an error event. Both paths hide the fragment's loading indicator and cancel the
 * timer.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.PaintingTaskBrief;

public final class AdUnlockCountDownTimer extends CountDownTimer {

    public final /* synthetic */ RankingFragment fragment;
    public final /* synthetic */ FragmentActivity activity;
    public final /* synthetic */ RankingFragmentTaskClickListenerClosure taskClickListener;
    public final /* synthetic */ PaintingTaskBrief brief;
    public final /* synthetic */ String source;
    public final /* synthetic */ int position;
    public final /* synthetic */ String taskId;

    @Override  // android.os.CountDownTimer
    public final void onFinish() {
        // The loading indicator is hidden; if the fragment is no longer resumed, nothing else is
        // shown.
        this.fragment.showLoading(false);
        if (!this.fragment.isResumed()) {
            return;
        }
        AdManager.INSTANCE.getClass();
        if (!AdManager.isAnyAdReady(this.activity, DailyFragment.dailyAdLocations)) {
            ToastHelper.Companion.makeText(this.activity, R.string.toast_message_unlock_fail, 0).show();
            EventLogger.logEvent(BundleFactory.bundleOf("type", "Ad is not ready"), "ErrorMessage_onCreate");
        } else if (this.taskClickListener.showUnlockNewAd(this.position, this.brief, this.source)) {
            this.taskClickListener.markEnterAdShown(this.taskId, false);
            AdConfig2.INSTANCE.getClass();
            AdConfig2.recordAdShown("ad_new_card");
        }
        cancel();
    }

    public AdUnlockCountDownTimer(RankingFragment rankingFragment, FragmentActivity fragmentActivity, RankingFragmentTaskClickListenerClosure taskClickListener, PaintingTaskBrief paintingTaskBrief, String source, int position, String taskId, long countDownInterval) {
        // The total duration is fixed at 7000 ms and the caller picks only the tick interval. With
        // a 1000 ms interval, the readiness check runs about seven times before onFinish.
        super(7000L, countDownInterval);
        this.fragment = rankingFragment;
        this.activity = fragmentActivity;
        this.taskClickListener = taskClickListener;
        this.brief = paintingTaskBrief;
        this.source = source;
        this.position = position;
        this.taskId = taskId;
    }

    @Override  // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        // While the fragment is not resumed a tick does nothing, so the loading indicator stays up
        // and the timer keeps running for a later tick or onFinish.
        if (this.fragment.isResumed()) {
            AdManager.INSTANCE.getClass();
            // When no ad is ready, the method returns without cancelling, so the next tick checks
            // again.
            if (!AdManager.isAnyAdReady(this.activity, DailyFragment.dailyAdLocations)) {
                return;
            }
            if (this.taskClickListener.showUnlockNewAd(this.position, this.brief, this.source)) {
                AdConfig2.INSTANCE.getClass();
                AdConfig2.recordAdShown("ad_new_card");
                this.taskClickListener.markEnterAdShown(this.taskId, false);
            }
            // Once an ad was ready, the timer stops whether or not showUnlockNewAd displayed it,
            // so onFinish never makes a second attempt.
            this.fragment.showLoading(false);
            cancel();
        }
    }
}
