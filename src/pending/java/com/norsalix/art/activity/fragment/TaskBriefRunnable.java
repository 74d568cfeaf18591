package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.DialogCallbacks;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * Deferred action that opens the given task on the fragment when the dialog callback runs it.
 */
public final class TaskBriefRunnable extends DialogCallbacks.Action {
    public final PaintingTaskFragment taskFragment;
    public final PaintingTaskBrief taskBrief;

    public TaskBriefRunnable(PaintingTaskFragment fragment, PaintingTaskBrief brief) {
        taskFragment = fragment;
        taskBrief = brief;
    }

    @Override
    public final void run() {
        PaintingTaskFragment.openTask(taskFragment, taskBrief);
    }
}
