/*
 * Polls for a reward ad during a fixed window and shows it for the "unlock" placement, using the
 * given listener, once the daily fragment is resumed. Each tick checks AdManager.isAnyAdReady over
 * the shared reward task list. When an ad is ready, the ad is shown, a show event is logged, the
 * fragment's loading view is hidden and the timer is cancelled. When time runs out, onFinish hides
 * the loading view and, if the fragment is resumed, shows a ready ad or else a failure toast and
 * an error event.
 */
package com.norsalix.art.activity.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.AnalyticsEvents;
import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.RewardTask;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import java.util.List;

public final class RewardUnlockTimer extends CountDownTimer {
    public final DailyFragment fragment;
    public final Activity activity;
    public final SpecialCardRewardListener listener;

    public RewardUnlockTimer(DailyFragment dailyFragment, FragmentActivity fragmentActivity, SpecialCardRewardListener specialCardRewardListener) {
        // A 7000 ms window with a tick every 700 ms gives about ten readiness checks before
        // onFinish.
        super(7000, 700);
        this.fragment = dailyFragment;
        this.activity = fragmentActivity;
        this.listener = specialCardRewardListener;
    }

    @Override
    public final void onFinish() {
        // On timeout only the loading view is hidden unless the fragment is resumed, so no ad or
        // toast appears over another screen.
        DailyFragment.setLoadingAdVisibility(this.fragment, false);
        if (this.fragment.isResumed()) {
            AdManager instance = AdManager.INSTANCE;
            Activity activity = this.activity;
            List<RewardTask> list = PaintingTaskListFragment.rewardTasks;
            instance.getClass();
            if (AdManager.isAnyAdReady(activity, list)) {
                AdManager.showAd(this.activity, "unlock", list, this.listener);
                AnalyticsEvents.Companion.logEvent(AnalyticsEvents.INSTANCE, "RewardVideo_SpecialCard_show");
            } else {
                ToastHelper.Companion.makeText(this.activity, R.string.toast_message_unlock_fail, 0).show();
                AnalyticsEvents.Companion analyticsEvents = AnalyticsEvents.INSTANCE;
                Bundle bundleOf = BundleFactory.bundleOf("type", "Ad is not ready");
                AnalyticsEvents.Companion.logEventWithParams(bundleOf, "ErrorMessage_onCreate");
            }
            cancel();
        }
    }

    @Override
    public final void onTick(long j) {
        // This first readiness check only cancels; the check below still shows the ad, and it runs
        // only while the fragment is resumed.
        if (this.fragment.getActivity() != null && this.fragment.isResumed()) {
            AdManager instance = AdManager.INSTANCE;
            Activity activity = this.activity;
            List<RewardTask> list = PaintingTaskListFragment.rewardTasks;
            instance.getClass();
            if (AdManager.isAnyAdReady(activity, list)) {
                cancel();
            }
        }
        // Example: an ad becomes ready at the third tick while the fragment is resumed, so it is
        // shown and the timer is cancelled; if the fragment is paused at that point, ticks
        // continue and onFinish makes the final attempt.
        AdManager instance2 = AdManager.INSTANCE;
        Activity activity2 = this.activity;
        List<RewardTask> list2 = PaintingTaskListFragment.rewardTasks;
        instance2.getClass();
        if (this.fragment.isResumed() && AdManager.isAnyAdReady(activity2, list2)) {
            AdManager.showAd(this.activity, "unlock", list2, this.listener);
            AnalyticsEvents.Companion.logEvent(AnalyticsEvents.INSTANCE, "RewardVideo_SpecialCard_show");
            DailyFragment.setLoadingAdVisibility(this.fragment, false);
            cancel();
        }
    }
}
