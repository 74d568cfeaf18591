/*
 * Polls for a ready unlock ad over a 7-second window on behalf of a RankingFragment. On each tick
 * it checks whether any unit in PaintingTaskListFragment.unlockAdUnits is ready and, while the
 * fragment is resumed, shows that ad with the given callback, hides the loading view and cancels
 * the timer. If the window runs out first, onFinish hides the loading view and, while the fragment
 * is still resumed, either shows a ready ad or shows a failure toast and logs the error.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.RewardTask;
import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import java.util.List;

public final class RewardVideoCountdown extends CountDownTimer {
    public final Activity activity;
    public final RankingFragment fragment;
    public final RewardedAdCallback listener;

    public RewardVideoCountdown(RankingFragment fragment, FragmentActivity activity, RewardedAdCallback rewardedAdCallback, long j) {
        // The window is 7000 ms and j is the tick interval; a j of 500, for example, gives about
        // 14 checks.
        super(7000L, j);
        this.fragment = fragment;
        this.activity = activity;
        this.listener = rewardedAdCallback;
    }

    @Override
    public void onFinish() {
        // Only the loading view is hidden if the fragment is not resumed, so no ad or toast
        // appears over another screen.
        this.fragment.setLoadingVisible(false);
        if (this.fragment.isResumed()) {
            AdManager adManager = AdManager.INSTANCE;
            Activity activity = this.activity;
            adManager.getClass();
            List<RewardTask> list = PaintingTaskListFragment.unlockAdUnits;
            // Readiness is checked once more at the end, which catches an ad that became ready
            // after the last tick.
            if (AdManager.isAnyAdReady(activity, list)) {
                AdManager.showAd(this.activity, "unlock", list, this.listener);
                EventLogger.logEvent("RewardVideo_SpecialCard_show");
            } else {
                ToastHelper.Companion.makeText(this.activity, R.string.toast_message_unlock_fail, 0).show();
                Bundle bundle = BundleFactory.bundleOf("type", "Ad is not ready");
                EventLogger.logEvent(bundle, "ErrorMessage_onCreate");
            }
            cancel();
        }
    }

    @Override
    public void onTick(long j) {
        // This check cancels the timer as soon as an ad is ready while the fragment is resumed and
        // attached.
        if (this.fragment.getActivity() != null && this.fragment.isResumed()) {
            AdManager adManager = AdManager.INSTANCE;
            Activity activity = this.activity;
            adManager.getClass();
            if (AdManager.isAnyAdReady(activity, PaintingTaskListFragment.unlockAdUnits)) {
                // cancel stops later ticks and onFinish, but the current tick continues to the
                // show step below within the same call.
                cancel();
            }
        }
        AdManager adManager2 = AdManager.INSTANCE;
        Activity activity2 = this.activity;
        List<RewardTask> list = PaintingTaskListFragment.unlockAdUnits;
        adManager2.getClass();
        // This check and show run only while the fragment is resumed.
        if (this.fragment.isResumed() && AdManager.isAnyAdReady(activity2, list)) {
            AdManager.showAd(this.activity, "unlock", list, this.listener);
            EventLogger.logEvent("RewardVideo_SpecialCard_show");
            this.fragment.setLoadingVisible(false);
            cancel();
        }
    }
}
