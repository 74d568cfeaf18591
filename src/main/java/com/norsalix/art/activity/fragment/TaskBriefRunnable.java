package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.AdManager;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * Opens the given task on the fragment once the "continue" ad closes.
 */
public final class TaskBriefRunnable extends AdManager.AdEventListener {
    public final PaintingTaskFragment taskFragment;
    public final PaintingTaskBrief taskBrief;

    public TaskBriefRunnable(PaintingTaskFragment fragment, PaintingTaskBrief brief) {
        taskFragment = fragment;
        taskBrief = brief;
    }

    @Override
    public final void onAdClosed() {
        PaintingTaskFragment.openTask(taskFragment, taskBrief);
    }
}
