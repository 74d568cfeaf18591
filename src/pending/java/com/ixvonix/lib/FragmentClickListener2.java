/*
 * Handles the button clicks of a task detail dialog, with an integer kind choosing the action.
 * Kind 0 runs the primary action, kind 1 either runs the task without a download or starts one,
 * and kind 2 logs a cancel event and closes the dialog. Any other kind opens a non-cancelable
 * remove-mark dialog as a child fragment. Each branch null-checks the dialog reference before
 * using it.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentManager;

import com.norsalix.art.activity.fragment.RemoveMarkDialog;
import com.norsalix.art.activity.fragment.TaskDetailDialog;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener2 implements View.OnClickListener {
    public final int kind;
    public final TaskDetailDialog fragment;

    public FragmentClickListener2(TaskDetailDialog taskDetailDialog, int i) {
        this.kind = i;
        this.fragment = taskDetailDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                TaskDetailDialog taskDetailDialog = this.fragment;
                String str = TaskDetailDialog.TAG;
                Intrinsics.checkNotNullParameter(taskDetailDialog, "this$0");
                taskDetailDialog.onPrimaryClick();
                return;
            }
            case 1: {
                TaskDetailDialog taskDetailDialog = this.fragment;
                String str = TaskDetailDialog.TAG;
                Intrinsics.checkNotNullParameter(taskDetailDialog, "this$0");
                // When the gate is on, the task runs with no download; otherwise
                // downloadProgressBar must already be assigned, or reading it throws an
                // uninitialized property exception.
                if (FeatureGate.isEnabled()) {
                    taskDetailDialog.runWithoutDownload();
                } else {
                    ProgressBar bar = taskDetailDialog.downloadProgressBar;
                    if (bar == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("downloadProgressBar");
                        throw null;
                    }
                    // Only start a download when none is in progress
                    if (bar.getProgress() <= 0) {
                        taskDetailDialog.startDownload();
                    }
                }
                return;
            }
            case 2: {
                TaskDetailDialog taskDetailDialog = this.fragment;
                String str = TaskDetailDialog.TAG;
                Intrinsics.checkNotNullParameter(taskDetailDialog, "this$0");
                // The event name is built from the dialog's status suffix, so a suffix of Done
                // gives MyWorksDone_onClick; it is logged with button=cancel before the dialog
                // closes.
                String eventName = StringBuilderHelper.newBuilder("MyWorks").append(taskDetailDialog.getStatusSuffix()).append("_onClick").toString();
                Bundle bundle = BundleFactory.bundleOf("button", "cancel");
                EventLogger.logEvent(bundle, eventName);
                // Dismissing with state loss allowed avoids an exception when the click arrives
                // after the host has saved its state.
                taskDetailDialog.dismissAllowingStateLoss();
                return;
            }
            default: {
                TaskDetailDialog taskDetailDialog = this.fragment;
                String str2 = TaskDetailDialog.TAG;
                Intrinsics.checkNotNullParameter(taskDetailDialog, "this$0");
                // setCancelable(false) blocks dismissal by back press or outside taps; the new
                // dialog is kept in previewDisposable and reports back through a
                // DialogActionCallback wrapping this dialog, set before it is shown.
                RemoveMarkDialog removeMarkDialog = new RemoveMarkDialog();
                removeMarkDialog.setCancelable(false);
                taskDetailDialog.previewDisposable = removeMarkDialog;
                removeMarkDialog.listener = new TaskDetailDialog.DialogActionCallback(taskDetailDialog);
                FragmentManager childFragmentManager = taskDetailDialog.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                // Shown through the child fragment manager under the tag remove_watermark, so it
                // belongs to this dialog and is destroyed along with it.
                removeMarkDialog.show(childFragmentManager, "remove_watermark");
                EventLogger.logEvent("Continue_WaterMark_CloseButton_onClick");
                return;
            }
        }
    }
}
