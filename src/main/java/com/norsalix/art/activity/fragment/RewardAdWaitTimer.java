package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.app.Activity;
import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.AdController;
import com.ixvonix.lib.RewardedAdManager;
import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.coloring.color.number.paint.princess.R;

/**
 * Rewarded counterpart of AdWaitTimer. The callback is registered on AdController beforehand, so
 * this timer only triggers show().
 */
public final class RewardAdWaitTimer extends CountDownTimer {
    public final DailyTaskFragment fragment;
    public final Activity activity;

    public RewardAdWaitTimer(DailyTaskFragment dailyTaskFragment, FragmentActivity fragmentActivity, long interval) {
        super(7000, interval);
        this.fragment = dailyTaskFragment;
        this.activity = fragmentActivity;
    }

    @Override
    public void onFinish() {
        // On timeout it clears the unlocking state and, only while the fragment is resumed,
        // either shows the ad or toasts a failure.
        DailyTaskFragment.setUnlocking(this.fragment, false);
        if (this.fragment.isResumed()) {
            if (AdController.INSTANCE.isReady("unlock")) {
                RewardedAdManager.show("unlock");
                EventLogger.logEvent("RewardVideo_SpecialCard_show");
            } else {
                ToastHelper.Companion.makeText(this.activity, R.string.toast_message_unlock_fail, 0).show();
                EventLogger.logEvent(BundleFactory.bundleOf("type", "Ad is not ready"), "ErrorMessage_onCreate");
            }
            cancel();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Cancelling here does not stop this tick; showing is decided by the check below, which
        // also requires the fragment to be resumed and attached.
        if (this.fragment.getActivity() != null && this.fragment.isResumed() && AdController.INSTANCE.isReady("unlock")) {
            cancel();
        }
        if (this.fragment.getActivity() != null && this.fragment.isResumed() && AdController.INSTANCE.isReady("unlock")) {
            RewardedAdManager.show("unlock");
            EventLogger.logEvent("RewardVideo_SpecialCard_show");
            DailyTaskFragment.setUnlocking(this.fragment, false);
            cancel();
        }
    }
}
