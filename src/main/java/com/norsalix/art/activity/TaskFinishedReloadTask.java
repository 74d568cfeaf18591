/*
 * Once an ad it listens to is closed, opens the given brief's task through its
 * RecommendListCallbacks owner with true.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.AdManager;
import com.norsalix.art.model.PaintingTaskBrief;

public final class TaskFinishedReloadTask extends AdManager.AdEventListener {
    public final RecommendListCallbacks owner;
    public final PaintingTaskBrief brief;

    public TaskFinishedReloadTask(RecommendListCallbacks listener, PaintingTaskBrief paintingTaskBrief) {
        this.owner = listener;
        this.brief = paintingTaskBrief;
    }

    @Override
    public void onAdClosed() {
        owner.openTask(brief, true);
    }
}
