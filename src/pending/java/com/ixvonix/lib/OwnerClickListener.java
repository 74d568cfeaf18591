/*
 * Click listener for TaskDetailDialog that chooses its action by mode. Mode 0 forwards to the
 * dialog's onActionClick. Any other value shares the dialog's shareTarget through ShareUtils, with
 * the source label "sharewindow". The dialog is null-checked on every click before it is used.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.fragment.TaskDetailDialog;
import kotlin.jvm.internal.Intrinsics;

public final class OwnerClickListener implements View.OnClickListener {
    public final int mode;
    public final TaskDetailDialog owner;

    public OwnerClickListener(TaskDetailDialog taskDetailDialog, int i) {
        this.mode = i;
        this.owner = taskDetailDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                {
                    TaskDetailDialog owner = this.owner;
                    String tag = TaskDetailDialog.TAG;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    owner.onActionClick();
                    return;
                }
            default:
                {
                    TaskDetailDialog owner = this.owner;
                    String tag = TaskDetailDialog.TAG;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    ShareUtils.share(owner.getActivity(), owner.shareTarget, "sharewindow");
                    return;
                }
        }
    }
}
