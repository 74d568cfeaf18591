package com.norsalix.art.activity.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.EventLogger;
import com.ixvonix.lib.RewardedAdManager;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.coloring.color.number.paint.princess.R;

/**
 * The daily badge screen's wait for the "unlock" rewarded ad under Max mediation (the counterpart
 * of AdUnlockTimer2): the ad was requested and its listener set before the timer starts; as soon
 * as it is ready it is shown and the loading view hidden. If it never becomes ready the loading
 * view is hidden and the unlock-failed toast shown.
 */
public final class DailyBadgeRewardTimer extends CountDownTimer {
    public final DailyBadgeFragment fragment;
    public final Activity activity;

    public DailyBadgeRewardTimer(DailyBadgeFragment fragment, FragmentActivity activity) {
        // 7000ms in total with a tick every 700ms, as for the other unlock waits.
        super(7000L, 700L);
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Ticks are ignored while the fragment is not resumed, so the ad is never shown over a
        // paused fragment; polling goes on until the deadline.
        if (fragment.isResumed() && RewardedAdManager.isReady("unlock")) {
            RewardedAdManager.show("unlock");
            EventLogger.logEvent("RewardVideo_SpecialCard_show");
            fragment.setLoadingVisible(false);
            // Cancelling stops later ticks and keeps onFinish from showing the ad again.
            cancel();
        }
    }

    @Override
    public final void onFinish() {
        if (!fragment.isResumed()) {
            // The loading view is touched only while the fragment still has a view.
            if (fragment.getView() != null) {
                fragment.setLoadingVisible(false);
            }
            return;
        }
        fragment.setLoadingVisible(false);
        // One final check at the deadline, in case the ad became ready after the last tick.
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
