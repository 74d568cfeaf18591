/*
 * Starts a painting task through the task click listener only after the ad has reported a reward
 * and then closed; a close with no reward call does nothing.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.AdHelper;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;

public final class RewardCallback extends AdHelper.AdListener {
    public boolean rewarded;
    public final TaskClickListener listener;
    public final PaintingTaskBrief brief;

    public RewardCallback(TaskClickListener taskClickListener, PaintingTaskBrief paintingTaskBrief) {
        listener = taskClickListener;
        brief = paintingTaskBrief;
    }

    @Override
    public void onAdClosed() {
        if (rewarded) {
            listener.startPaintingTask(brief);
        }
    }

    @Override
    public void onRewarded(int i, @Nullable String str) {
        // onRewarded must come before onAdClosed for the task to start.
        rewarded = true;
    }
}
