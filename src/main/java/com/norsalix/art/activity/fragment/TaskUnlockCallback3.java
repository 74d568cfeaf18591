/*
 * Opens the given task as a recommendation in the detail dialog whenever the ad closes.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.AdManager;
import com.norsalix.art.model.PaintingTaskBrief;

public final class TaskUnlockCallback3 extends AdManager.AdEventListener {
    public final TaskDetailDialog dialog;
    public final PaintingTaskBrief brief;

    public TaskUnlockCallback3(TaskDetailDialog taskDetailDialog, PaintingTaskBrief paintingTaskBrief, String str, int i) {
        this.dialog = taskDetailDialog;
        this.brief = paintingTaskBrief;
    }

    @Override
    public void onAdClosed() {
        // No reward check is made, so any close opens the task.
        TaskDetailDialog.openRecommendTask(dialog, brief);
    }
}
