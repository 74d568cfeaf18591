/*
 * Routes a click to one of two actions on a TaskDetailDialog, chosen when the listener is built:
 * kind 0 calls performPrimaryAction, and any other kind calls performSecondaryAction. The clicked
 * view is ignored, so one dialog can use two listeners that differ only in kind.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.fragment.TaskDetailDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener3 implements View.OnClickListener {
    public final int kind;

    public final TaskDetailDialog owner;

    public ItemClickListener3(TaskDetailDialog taskDetailDialog, int i) {
        this.kind = i;
        this.owner = taskDetailDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                TaskDetailDialog taskDetailDialog = this.owner;
                String tag = TaskDetailDialog.TAG;
                // Fails with an exception at click time if the listener was built with a null
                // dialog.
                Intrinsics.checkNotNullParameter(taskDetailDialog, "this$0");
                taskDetailDialog.performPrimaryAction();
                return;
            }
            default: {
                TaskDetailDialog taskDetailDialog = this.owner;
                String tag = TaskDetailDialog.TAG;
                Intrinsics.checkNotNullParameter(taskDetailDialog, "this$0");
                taskDetailDialog.performSecondaryAction();
                return;
            }
        }
    }
}
