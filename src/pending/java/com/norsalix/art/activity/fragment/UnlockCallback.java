/*
 * Handles loading of the unlock ad in a task detail dialog. When the ad loads, it shows the
 * dialog's banner ad with a reward callback for the same brief and logs the unlock ad. When
 * loading fails, it hides the dialog's progress view and shows a failure toast.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.AdManager;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;

public final class UnlockCallback extends AdManager.AdCallback {

    public final TaskDetailDialog owner;
    public final Activity activity;
    public final TaskCardListener callback;
    public final PaintingTaskBrief brief;

    public UnlockCallback(TaskDetailDialog taskDetailDialog, FragmentActivity fragmentActivity, TaskCardListener taskCardListener, PaintingTaskBrief paintingTaskBrief) {
        this.owner = taskDetailDialog;
        this.activity = fragmentActivity;
        this.callback = taskCardListener;
        this.brief = paintingTaskBrief;
    }

    @Override
    public final void onLoaded(@Nullable Object result) {
        // The reward callback carries the dialog, the card listener and the brief, so any reward
        // applies to the task this load was started for.
        owner.bannerAd.show(activity, new TaskDetailUnlockRewardCallback(owner, callback, brief));
        String placement = "unlock";
        EventLogger.logUnlockAd(placement);
    }

    @Override
    public final void onFailed(@Nullable String message) {
        String tag = TaskDetailDialog.TAG;
        owner.setProgressVisible(false);
        ToastHelper.Companion.makeText(activity, R.string.toast_message_unlock_fail, 0).show();
    }
}
