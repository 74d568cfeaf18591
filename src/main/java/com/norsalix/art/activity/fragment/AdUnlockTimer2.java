/*
 * Polls for a rewarded ad for up to seven seconds while a loading view is shown on a
 * DailyBadgeFragment, and shows the ad as soon as one is ready. Each tick checks readiness only
 * while the fragment is resumed. A shown ad hides the loading view and cancels the timer. If the
 * countdown runs out, onFinish makes one last check and shows a failure toast when no ad is ready.
 * The reward callback passed in goes to AdManager.showAd unchanged.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.RewardTask;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import java.util.List;

public final class AdUnlockTimer2 extends CountDownTimer {

    /**
     * Its resumed state gates every readiness check and show, and its loading view is hidden when
     * the timer ends.
     */
    public final DailyBadgeFragment fragment;

    public final Activity activity;

    /**
     * Passed unchanged to AdManager.showAd on every show path.
     */
    public final RewardedUnlockCallback rewardListener;

    @Override
    public final void onFinish() {
        // If the fragment is no longer resumed, the loading view is hidden and nothing is shown.
        if (!fragment.isResumed()) {
            if (fragment.getView() != null) {
                fragment.setLoadingVisible(false);
            }
            return;
        }
        fragment.setLoadingVisible(false);
        AdManager adManager = AdManager.INSTANCE;
        Activity mactivity = activity;
        List<RewardTask> taskList = PaintingTaskListFragment.unlockAdLocations;
        // This is one last check at timeout, so an ad that became ready between the final tick and
        // the end is still shown instead of being reported as a failure.
        boolean isAnyAdReady = adManager.isAnyAdReady(mactivity, taskList);
        if (isAnyAdReady) {
            AdManager adManager1 = AdManager.INSTANCE;
            Activity activity = this.activity;
            adManager1.showAd(activity, "unlock", ModuleDetailActivity.unlockAdLocations, rewardListener);
            EventLogger.logEvent("RewardVideo_SpecialCard_show");
        } else {
                ToastHelper.Companion.makeText(activity, R.string.toast_message_unlock_fail,0).show();
                // The failure is logged under the ErrorMessage_onCreate event, with a "type" entry
                // giving the reason.
                Bundle bundle = BundleFactory.bundleOf("type", "Ad is not ready");
                EventLogger.logEvent(bundle, "ErrorMessage_onCreate");
        }
        cancel();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // A tick is skipped while the fragment is not resumed. Cancelling here does not return;
        // the check below still runs in the same tick and shows the ad.
        if (!fragment.isResumed()) {
            return;
        }
        if (fragment.isResumed() && AdManager.INSTANCE.isAnyAdReady(activity, PaintingTaskListFragment.unlockAdLocations)) {
            cancel();
        }
        AdManager instance = AdManager.INSTANCE;
        Activity mactivity = activity;
        List<RewardTask> taskList = PaintingTaskListFragment.unlockAdLocations;
        boolean isAnyAdReady = instance.isAnyAdReady(mactivity, taskList);
        if (isAnyAdReady) {
            AdManager adManager = AdManager.INSTANCE;
            Activity activity = this.activity;
            adManager.showAd(activity, "unlock", ModuleDetailActivity.unlockAdLocations, rewardListener);
            EventLogger.logEvent("RewardVideo_SpecialCard_show");
            // The loading view is hidden here because onFinish, which would otherwise hide it,
            // never runs once the timer is cancelled.
            fragment.setLoadingVisible(false);
            cancel();
        }
    }

    public AdUnlockTimer2(DailyBadgeFragment DailyBadgeFragment, FragmentActivity fragmentActivity,
            RewardedUnlockCallback rewardedUnlockCallback) {
        // 7000 ms at 700 ms intervals gives about ten readiness checks before onFinish runs.
        super(7000L, 700L);
        fragment = DailyBadgeFragment;
        activity = fragmentActivity;
        rewardListener = rewardedUnlockCallback;
    }
}
