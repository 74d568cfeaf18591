/*
 * Routes a click from one of several controls in a TaskDetailDialog to the matching dialog action,
 * chosen by the type fixed at construction.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.fragment.TaskDetailDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ChoiceClickListener implements View.OnClickListener {
    public final int type;
    public final TaskDetailDialog dialog;

    public ChoiceClickListener(TaskDetailDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Type 0 calls onDownloadClick, type 1 calls showDeleteConfirm, and any other value runs
        // the watermark-close branch.
        switch (this.type) {
            case 0: {
                TaskDetailDialog dialog = this.dialog;
                String tag = TaskDetailDialog.TAG;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.onDownloadClick();
                return;
            }
            case 1: {
                TaskDetailDialog dialog = this.dialog;
                String tag = TaskDetailDialog.TAG;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.showDeleteConfirm();
                return;
            }
            default: {
                TaskDetailDialog dialog = this.dialog;
                String tag = TaskDetailDialog.TAG;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                View waterMark = dialog.ivWaterMark;
                if (waterMark != null) {
                    // 8 is View.GONE, so the watermark also stops taking layout space. pendingFlag
                    // is set and the close is logged only after the view has been hidden.
                    waterMark.setVisibility(8);
                    dialog.pendingFlag = true;
                    EventLogger.logEvent("Continue_WaterMark_CloseButton_onClick");
                    return;
                }
                // ivWaterMark was never assigned, so this call always throws; the throw null after
                // it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("ivWaterMark");
                throw null;
            }
        }
    }
}
