package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.AdManager;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * Opens one task from the list fragment once the continue ad is closed.
 */
public final class TaskItemCallback extends AdManager.AdEventListener {
    public final PaintingTaskBrief brief;
    public final LocalTaskListFragment fragment;

    public TaskItemCallback(LocalTaskListFragment fragment, PaintingTaskBrief brief) {
        this.fragment = fragment;
        this.brief = brief;
    }

    @Override
    public final void onAdClosed() {
        // The brief is fixed when this callback is built, so later changes to the list do not
        // affect it.
        this.fragment.openTask(this.brief);
    }
}
