package com.norsalix.art.activity;

import com.ixvonix.lib.AdManager;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * Opens the stored task once the "continue" ad closes. openTask still skips ids in
 * processingTaskIds.
 */
public final class PendingTaskAction extends AdManager.AdEventListener {
    public final ModuleEventDetailActivity activity;
    public final PaintingTaskBrief taskBrief;

    public PendingTaskAction(ModuleEventDetailActivity moduleEventDetailActivity, PaintingTaskBrief paintingTaskBrief) {
        super();
        this.activity = moduleEventDetailActivity;
        this.taskBrief = paintingTaskBrief;
    }

    @Override
    public final void onAdClosed() {
        this.activity.openTask(this.taskBrief);
    }
}
