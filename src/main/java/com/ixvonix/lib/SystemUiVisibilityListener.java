/*
 * Whenever system UI visibility changes on the view it listens to, re-applies a fixed flag set to
 * the decor view of the TaskDetailDialog's window. It does nothing if the dialog, its window or
 * its decor view is missing.
 */
package com.ixvonix.lib;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.norsalix.art.activity.fragment.TaskDetailDialog;
import kotlin.jvm.internal.Intrinsics;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final TaskDetailDialog fragment;

    public SystemUiVisibilityListener(TaskDetailDialog taskDetailDialog) {
        this.fragment = taskDetailDialog;
    }

    @Override
    public final void onSystemUiVisibilityChange(int i2) {
        TaskDetailDialog taskDetailDialog = this.fragment;
        String str = TaskDetailDialog.TAG;
        // Throws if the listener was built with a null dialog fragment.
        Intrinsics.checkNotNullParameter(taskDetailDialog, "this$0");
        View view = null;
        Window window = null;
        // Each lookup depends on the one before, so a dismissed or not-yet-created dialog stops
        // the chain without error.
        Dialog dialog = taskDetailDialog.getDialog();
        if (dialog != null) {
            window = dialog.getWindow();
        }
        if (window != null) {
            view = window.getDecorView();
        }
        if (view != null) {
            // The same constant is written every time visibility changes, so any flags the system
            // cleared are restored.
            view.setSystemUiVisibility(5894);
        }
    }
}
