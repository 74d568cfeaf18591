package com.ixvonix.lib;

import com.norsalix.art.activity.SearchActivity;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * Listener of the "continue" ad shown before a search result whose enter ad was already shown:
 * when the ad closes, the task opens.
 */
public final class SearchContinueAction extends AdManager.AdEventListener {
    public final SearchActivity activity;
    public final PaintingTaskBrief task;

    public SearchContinueAction(SearchActivity activity, PaintingTaskBrief task) {
        this.activity = activity;
        this.task = task;
    }

    @Override
    public final void onAdClosed() {
        this.activity.openTask(this.task);
    }
}
