/*
 * Ad callback for the painting task list that opens the stored task through the list's click
 * listener once the ad is closed, passing true as the second argument.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.NativeAdManager;
import com.norsalix.art.model.PaintingTaskBrief;

public final class PaintingTaskUnlockCallback extends NativeAdManager.AdCallback {
    public final PaintingTaskListClickListener listener;
    public final PaintingTaskBrief task;

    public PaintingTaskUnlockCallback(PaintingTaskListClickListener paintingTaskListFragment$taskClickListener$1, PaintingTaskBrief paintingTaskBrief) {
        this.listener = paintingTaskListFragment$taskClickListener$1;
        this.task = paintingTaskBrief;
    }

    /**
     * Runs on any close; no reward check is made first.
     */
    @Override
    public final void onAdClosed() {
        this.listener.openProcessingTask(this.task, true);
    }
}
