/*
 * Waits up to seven seconds for a rewarded ad to become ready before unlocking a task card,
 * checking at the interval the caller passes in. Each onTick asks AdManager whether any of
 * DailyFragment's daily ad locations is ready. The first ready check asks the callback to show the
 * ad, then hides the owner dialog's progress and cancels the timer, so no further ticks and no
 * onFinish follow. If no tick succeeds, onFinish makes one last attempt; if that also finds no ad,
 * it shows an unlock-failure toast and logs an error event.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.RewardTask;
import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.List;

public final class AdUnlockTimer extends CountDownTimer {
    public final FragmentActivity activity;
    public final TaskCardListener callback;
    public final PaintingTaskBrief brief;
    public final int count;
    public final String id;
    public final String badgeId;
    public final TaskDetailDialog owner;

    public AdUnlockTimer(FragmentActivity activity, TaskCardListener callback, PaintingTaskBrief brief, String id, int count, String badgeId, TaskDetailDialog owner, long countDownInterval) {
        // The total wait is fixed at 7000 ms. With a 1000 ms interval that gives roughly seven
        // readiness checks before onFinish.
        super(7000L, countDownInterval);
        this.activity = activity;
        this.callback = callback;
        this.brief = brief;
        this.id = id;
        this.count = count;
        this.badgeId = badgeId;
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        // Progress is hidden first, so the spinner goes away whether this final attempt succeeds
        // or fails.
        this.owner.setProgressVisible(false);
        AdManager adManager = AdManager.INSTANCE;
        FragmentActivity currentActivity = this.activity;
        List<RewardTask> adLocations = DailyFragment.dailyAdLocations;
        adManager.getClass();
        if (AdManager.isAnyAdReady(currentActivity, adLocations)) {
            // Shown-task bookkeeping and the "ad_new_card" record happen only when the callback
            // reports that the ad was shown.
            if (this.callback.showRewardedAd(this.count, this.brief, this.id)) {
                this.callback.saveShownTaskId(this.badgeId, false);
                AdConfig2.INSTANCE.getClass();
                AdConfig2.recordAdShown("ad_new_card");
            }
        } else {
            ToastHelper.Companion.makeText(this.activity, R.string.toast_message_unlock_fail, Toast.LENGTH_SHORT).show();
            Bundle bundle = BundleFactory.bundleOf("type", "Ad is not ready");
            EventLogger.logEvent(bundle, "ErrorMessage_onCreate");
        }

        this.cancel();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        AdManager adManager = AdManager.INSTANCE;
        FragmentActivity currentActivity = this.activity;
        List<RewardTask> adLocations = DailyFragment.dailyAdLocations;
        adManager.getClass();
        if (AdManager.isAnyAdReady(currentActivity, adLocations)) {
            if (this.callback.showRewardedAd(this.count, this.brief, this.id)) {
                AdConfig2.INSTANCE.getClass();
                AdConfig2.recordAdShown("ad_new_card");
                this.callback.saveShownTaskId(this.badgeId, false);
            }

            // This runs whenever an ad was ready, even if showRewardedAd returned false, so later
            // ticks never retry a failed show.
            this.owner.setProgressVisible(false);
            this.cancel();
        }

    }
}
