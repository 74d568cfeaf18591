package com.norsalix.art.activity;

import com.ixvonix.lib.UnlockDialogHelper;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * Opens the stored task once the unlock dialog reports success. openTask still skips ids in
 * processingTaskIds.
 */
public final class PendingTaskAction extends UnlockDialogHelper.Callback2 {
    public final ModuleEventDetailActivity activity;
    public final PaintingTaskBrief taskBrief;

    public PendingTaskAction(ModuleEventDetailActivity moduleEventDetailActivity, PaintingTaskBrief paintingTaskBrief) {
        super();
        this.activity = moduleEventDetailActivity;
        this.taskBrief = paintingTaskBrief;
    }

    @Override
    public final void onUnlocked() {
        this.activity.openTask(this.taskBrief);
    }
}
