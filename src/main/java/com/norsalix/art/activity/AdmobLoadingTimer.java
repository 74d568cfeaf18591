package com.norsalix.art.activity;

import com.ixvonix.lib.EventLogger;
import android.app.Activity;
import android.os.CountDownTimer;

import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.RewardTask;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import java.util.List;

/**
 * Counts down seven seconds while a rewarded ad loads; shows the ad as soon as one is ready, or on
 * expiry reports failure.
 */
public final class AdmobLoadingTimer extends CountDownTimer {
    /**
     * The total wait is fixed at 7000 ms; only the tick interval comes from the caller. resumed
     * and the loading view are read from moduleEventDetailActivity, while ads are checked and
     * shown on activity.
     */
    public AdmobLoadingTimer(ModuleEventDetailActivity moduleEventDetailActivity, ModuleEventDetailActivity activity, ModuleEventSpecialCardAdCallback callback, long countDownInterval) {
        super(7000, countDownInterval);
        this.moduleActivity = moduleEventDetailActivity;
        this.activity = activity;
        this.callback = callback;
    }

    public final ModuleEventDetailActivity moduleActivity;

    public final Activity activity;

    public final ModuleEventSpecialCardAdCallback callback;

    @Override
    public final void onFinish() {
        // The loading view is hidden in any case; only a resumed activity shows an ad or a
        // failure toast on expiry.
        ModuleEventDetailActivity.setLoadingAdVisible(moduleActivity, false);
        if (!moduleActivity.resumed) return;
        // Last chance: an ad that became ready after the final tick is still shown rather than
        // reported as a failure.
        if (AdManager.isAnyAdReady(activity, PaintingTaskListFragment.rewardTasks)) {
            AdManager.showAd(activity, "unlock", PaintingTaskListFragment.rewardTasks, callback);
            EventLogger.logEvent("RewardVideo_SpecialCard_show");
        } else {
            // 0 is Toast.LENGTH_SHORT.
            ToastHelper.Companion.makeText(activity, R.string.toast_message_unlock_fail, 0).show();
            // Logged only when the wait expires with the activity resumed and no ad ready; a
            // paused activity logs nothing.
            EventLogger.logEvent(BundleFactory.bundleOf("type", "Ad is not ready"), "ErrorMessage_onCreate");
        }
        cancel();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        final Activity activity = this.activity;
        List<RewardTask> tasks = PaintingTaskListFragment.rewardTasks;
        // Cancelling here stops later ticks, but this tick continues and shows the ad below.
        if (moduleActivity.resumed) {
            if (AdManager.isAnyAdReady(activity, tasks)) {
                cancel();
            }
        }
        // A tick shows a ready ad only while the activity is still resumed and waiting.
        if (moduleActivity.resumed && AdManager.isAnyAdReady(activity, tasks)) {
            AdManager.showAd(activity, "unlock", tasks, callback);
            EventLogger.logEvent("RewardVideo_SpecialCard_show");
            // Clear the wait flag so onFinish does nothing if it still fires.
            ModuleEventDetailActivity.setLoadingAdVisible(moduleActivity, false);
            cancel();
        }

    }
}
