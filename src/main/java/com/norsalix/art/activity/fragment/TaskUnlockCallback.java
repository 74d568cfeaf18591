/*
 * Opens a painting task through TaskCardListener.openTask as soon as an ad is closed, using the
 * listener and task given at construction. No reward check is made; closing the ad is enough.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.AdManager;
import com.norsalix.art.model.PaintingTaskBrief;

public final class TaskUnlockCallback extends AdManager.AdEventListener {
    public final TaskCardListener listener;
    public final PaintingTaskBrief task;

    public TaskUnlockCallback(TaskCardListener taskCardListener, PaintingTaskBrief paintingTaskBrief) {
        this.listener = taskCardListener;
        this.task = paintingTaskBrief;
    }

    @Override
    public final void onAdClosed() {
        TaskCardListener.openTask(this.listener, this.task);
    }
}
