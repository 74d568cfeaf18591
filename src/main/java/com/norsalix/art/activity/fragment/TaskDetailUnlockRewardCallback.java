package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.AdManager;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;

/**
 * Opens the task on close only if a reward arrived first.
 */
public final class TaskDetailUnlockRewardCallback extends AdManager.AdEventListener {

    public final TaskDetailDialog owner;
    public final TaskCardListener callback;
    public final PaintingTaskBrief brief;
    /**
     * Stays false until onUserRewarded and is not reset here, so one instance serves one ad
     * showing.
     */
    public boolean succeeded;

    public TaskDetailUnlockRewardCallback(TaskDetailDialog taskDetailDialog, TaskCardListener taskCardListener, PaintingTaskBrief paintingTaskBrief) {
        this.owner = taskDetailDialog;
        this.callback = taskCardListener;
        this.brief = paintingTaskBrief;
    }

    @Override
    public final void onUserRewarded(int i, @Nullable String str) {
        // The reward is only remembered here; the task opens in onClosed, so closing the ad
        // without a reward opens nothing.
        succeeded = true;
        callback.saveShownTaskId(brief.getId(), false);
    }

    @Override
    public final void onAdClosed() {
        String tag = TaskDetailDialog.TAG;
        // Progress is hidden on every close, rewarded or not.
        owner.setProgressVisible(false);
        if (succeeded) {
            TaskCardListener.openTask(callback, brief);
        }
    }
}
