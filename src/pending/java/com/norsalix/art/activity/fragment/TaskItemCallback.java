package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.PromptHelper;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * Connects a prompt selection to opening one task from the list fragment.
 */
public final class TaskItemCallback extends PromptHelper.Callback {
    public final PaintingTaskBrief brief;
    public final LocalTaskListFragment fragment;

    public TaskItemCallback(LocalTaskListFragment fragment, PaintingTaskBrief brief) {
        this.fragment = fragment;
        this.brief = brief;
    }

    @Override
    public final void onSelected() {
        // The brief is fixed when this callback is built, so later changes to the list do not
        // affect it.
        LocalTaskListFragment.openTask(this.fragment, this.brief);
    }
}
