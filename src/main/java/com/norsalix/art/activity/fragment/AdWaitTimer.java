/*
 * Polls for up to 7000 ms for the unlock ad to become ready after a load was requested, then shows
 * it with the given AdUnlockCallback. Each tick shows the ad as soon as it is ready and the
 * fragment is resumed and attached. If time runs out, onFinish shows the ad if it has become
 * ready, or otherwise shows a failure toast and logs an error event.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.app.Activity;
import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.AdController;
import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.coloring.color.number.paint.princess.R;

public final class AdWaitTimer extends CountDownTimer {
    public final DailyTaskFragment fragment;
    public final AdUnlockCallback callback;
    public final Activity activity;

    public AdWaitTimer(DailyTaskFragment dailyTaskFragment, AdUnlockCallback adUnlockCallback, FragmentActivity fragmentActivity, long interval) {
        // The total is fixed at 7000 ms; with the 700 ms interval that TaskClickListener passes,
        // the timer ticks about ten times.
        super(7000, interval);
        this.fragment = dailyTaskFragment;
        this.callback = adUnlockCallback;
        this.activity = fragmentActivity;
    }

    @Override
    public void onFinish() {
        // Only hides the loading view while the fragment is not resumed, so no toast or ad appears
        // over another screen.
        DailyTaskFragment.setUnlocking(this.fragment, false);
        if (this.fragment.isResumed()) {
            if (AdController.INSTANCE.isReady("unlock")) {
                AdController.INSTANCE.show(this.activity, "unlock", this.callback);
            } else {
                ToastHelper.Companion.makeText(this.activity, R.string.toast_message_unlock_fail, 0).show();
                EventLogger.logEvent(BundleFactory.bundleOf("type", "Ad is not ready"), "ErrorMessage_onCreate");
            }
            cancel();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (this.fragment.getActivity() != null && this.fragment.isResumed() && AdController.INSTANCE.isReady("unlock")) {
            // cancel() stops later ticks but not this call, so the check below still runs and
            // shows the ad.
            cancel();
        }
        // Shows the ad only while the fragment is resumed and has an activity.
        if (this.fragment.getActivity() != null && this.fragment.isResumed() && AdController.INSTANCE.isReady("unlock")) {
            AdController.INSTANCE.show(this.activity, "unlock", this.callback);
            DailyTaskFragment.setUnlocking(this.fragment, false);
            cancel();
        }
    }
}
