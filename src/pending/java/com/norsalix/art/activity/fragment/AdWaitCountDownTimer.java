/*
 * Waits up to 7000 ms for the "unlock" rewarded ad for RankingFragment, checking on each tick at
 * the interval given to the constructor. If the ad becomes ready on a tick, it shows the ad with
 * the RankingUnlockCallback, hides the loading indicator and cancels. When the wait runs out while
 * the fragment is resumed, onFinish shows the ad if it is ready; otherwise it shows a failure
 * toast and logs an error event.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.app.Activity;
import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.RewardedAdManager;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.coloring.color.number.paint.princess.R;

public final class AdWaitCountDownTimer extends CountDownTimer {
    public final RankingFragment fragment;
    public final RankingUnlockCallback callback;
    public final Activity activity;

    public AdWaitCountDownTimer(RankingFragment rankingFragment, RankingUnlockCallback rankingUnlockCallback, FragmentActivity fragmentActivity, long j) {
        // The total wait is fixed at 7000 ms and the long argument is the tick interval, so an
        // interval of 700 gives about ten checks.
        super(7000L, j);
        this.fragment = rankingFragment;
        this.callback = rankingUnlockCallback;
        this.activity = fragmentActivity;
    }

    @Override
    public void onFinish() {
        // A fragment that is not resumed skips the whole finish step, so the loading indicator
        // stays as it was and no toast appears.
        if (this.fragment.isResumed()) {
            this.fragment.setLoadingAdVisible(false);
            RewardedAdManager rewardedAdManager = RewardedAdManager.INSTANCE;
            if (RewardedAdManager.isAdReady("unlock")) {
                rewardedAdManager.showRewardedAd(this.callback, "unlock", false);
            } else {
                ToastHelper.Companion.makeText(this.activity, R.string.toast_message_unlock_fail, 0).show();
                String str3 = "ErrorMessage_onCreate";
                // The event is logged under the same error-message key used elsewhere, with a
                // "type" entry saying the ad was not ready.
                EventLogger.logEvent(BundleFactory.bundleOf("type", "Ad is not ready"), str3);
            }
            cancel();
        }
    }

    @Override
    public void onTick(long j) {
        if (this.fragment.getActivity() != null && this.fragment.isResumed()) {
            if (RewardedAdManager.isAdReady("unlock")) {
                cancel();
            }
        }
        // This check runs whether or not the fragment is attached or resumed, so a ready ad is
        // shown from any tick.
        RewardedAdManager rewardedAdManager = RewardedAdManager.INSTANCE;
        if (RewardedAdManager.isAdReady("unlock")) {
            rewardedAdManager.showRewardedAd(this.callback, "unlock", false);
            this.fragment.setLoadingAdVisible(false);
            cancel();
        }
    }
}
