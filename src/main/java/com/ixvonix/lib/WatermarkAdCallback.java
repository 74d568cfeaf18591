/*
 * Handles the result of loading the watermark ad for a task detail dialog. On failure it shows a
 * retry toast and hides the dialog's progress indicator. On success it shows the ad held by the
 * dialog and hands the reward step to WatermarkAdRewardListener with the same activity and dialog.
 */
package com.ixvonix.lib;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.TaskDetailDialog;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.Nullable;

public final class WatermarkAdCallback extends AdManager.AdEventListener {

    public final TaskDetailDialog taskDetailFragment;
    public final FragmentActivity activity;

    public WatermarkAdCallback(FragmentActivity activity, TaskDetailDialog taskDetailFragment) {
        this.taskDetailFragment = taskDetailFragment;
        this.activity = activity;
    }

    @Override
    public final void onAdFailed(int code, @Nullable String str) {
        ToastHelper.Companion.makeText(this.activity, R.string.toast_message_unlock_fail_try_again,
                0).show();
        TaskDetailDialog taskDetailFragment = this.taskDetailFragment;
        String tag = TaskDetailDialog.TAG;
        taskDetailFragment.setProgressVisible(false);
    }

    @Override
    public final void onAdLoaded() {
        TaskDetailDialog taskDetailFragment = this.taskDetailFragment;
        AdLoader nativeAd = taskDetailFragment.getWaterMarkAd();
        FragmentActivity fragmentActivity = this.activity;
        // The activity passed on here is the one WatermarkAdRewardTask later uses to record the
        // removal.
        nativeAd.show(fragmentActivity, new WatermarkAdRewardListener(fragmentActivity, taskDetailFragment));
    }
}
