/*
 * Ad listener that defers opening a painting task from the ranking list until the ad closes. It
 * keeps the row position, task brief and category captured when it was built.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.AdController;
import com.ixvonix.lib.AdListeners;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * Runs the ranking action once the ad is closed.
 */
public final class RankingActionCallback extends AdListeners.Callback {

    public final RankingFragment fragment;
    public final PaintingTaskBrief taskBrief;
    public final String category;
    public final int position;

    public RankingActionCallback(RankingFragment rankingFragment, PaintingTaskBrief paintingTaskBrief, String str, int i) {
        this.fragment = rankingFragment;
        this.taskBrief = paintingTaskBrief;
        this.category = str;
        this.position = i;
    }

    @Override
    public void onAdClosed() {
        // Only closing is observed, so the task opens after any close, whether or not the ad was
        // watched to the end.
        fragment.openPaintingTask(position, taskBrief, category);
    }
}
