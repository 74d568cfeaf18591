/*
 * Handles key events on a TaskDetailDialog's window. When the back key is released, it closes the
 * dialog if the progress view is showing, and in either case it clears the dialog's isDownloading
 * flag.
 */
package com.ixvonix.lib;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import com.norsalix.art.activity.fragment.TaskDetailDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressDismissKeyListener implements DialogInterface.OnKeyListener {
    public final TaskDetailDialog fragment;

    public ProgressDismissKeyListener(TaskDetailDialog taskDetailDialog) {
        this.fragment = taskDetailDialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        TaskDetailDialog taskDetailDialog = this.fragment;
        String tag = TaskDetailDialog.TAG;
        Intrinsics.checkNotNullParameter(taskDetailDialog, "this$0");
        // Only key code 4 with action 1 (Android's KEYCODE_BACK being released) goes further.
        // Every other event returns false so normal handling continues.
        if (i != 4 || keyEvent.getAction() != 1) {
            return false;
        }
        View view = taskDetailDialog.progressView;
        if (view != null) {
            if (view.getVisibility() == 0) {
                taskDetailDialog.dismissAllowingStateLoss();
            }
            taskDetailDialog.isDownloading = false;
            // Returns false even after acting, so the event is not reported as consumed.
            return false;
        }
        Intrinsics.throwUninitializedPropertyAccessException("progressView");
        throw null;
    }
}
