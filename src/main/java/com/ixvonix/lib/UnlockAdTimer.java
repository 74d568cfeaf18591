package com.ixvonix.lib;

import android.os.CountDownTimer;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.ApplySkinDialog;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import java.util.List;

/**
 * Waits up to 7 s for any ad of the skin unlock's ad chain, shows the first one that is ready with
 * the given callback, or gives up with a toast.
 */
public final class UnlockAdTimer extends CountDownTimer {
    public final ApplySkinDialog dialog;
    public final FragmentActivity activity;
    public final List<RewardTask> rewardTasks;
    public final AdController.Callback callback;

    public UnlockAdTimer(ApplySkinDialog dialog, FragmentActivity activity,
            List<RewardTask> rewardTasks, AdController.Callback callback) {
        // 7000 / 10 gives a 700 ms tick.
        super(7000, 7000L / 10);
        this.dialog = dialog;
        this.activity = activity;
        this.rewardTasks = rewardTasks;
        this.callback = callback;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (AdManager.isAnyAdReady(this.activity, this.rewardTasks)) {
            // Cancelling before the ad is shown stops later ticks and onFinish, so the ad is not
            // shown twice and no failure toast follows.
            cancel();
            this.dialog.showLoading(false);
            AdManager.showAd(this.activity, "unlock", this.rewardTasks, this.callback);
        }
    }

    @Override
    public void onFinish() {
        // The loading view is hidden whether or not an ad shows. An ad that became ready after the
        // last tick is still shown rather than reported as a failure.
        this.dialog.showLoading(false);
        if (AdManager.isAnyAdReady(this.activity, this.rewardTasks)) {
            AdManager.showAd(this.activity, "unlock", this.rewardTasks, this.callback);
        } else {
            ToastHelper.Companion.makeText(this.activity, R.string.toast_message_unlock_fail, Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
