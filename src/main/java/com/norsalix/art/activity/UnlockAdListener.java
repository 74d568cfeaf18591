/*
 * Tracks whether the user earned the reward during an unlock ad and acts once the ad is closed.
 * onRewardEarned sets the flag and reports the brief's id to the recommend handler; onAdClosed
 * always hides the loading indicator and, only if the flag was set, runs the dismiss action or,
 * when there is none, opens the task.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.AdListeners;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnlockAdListener extends AdListeners.AdCallback {
    public UnlockAdListener(
            TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity,
            Function0<Unit> dialogDismiss,
            RecommendListCallbacks recommendHandler,
            PaintingTaskBrief paintingTaskBrief) {
        this.taskActivity = taskFinishedWithRecommendListActivity;
        this.onDismiss = dialogDismiss;
        this.recommendHandler = recommendHandler;
        this.brief = paintingTaskBrief;
    }

    public final TaskFinishedWithRecommendListActivity taskActivity;

    public final Function0<Unit> onDismiss;

    public final RecommendListCallbacks recommendHandler;

    public final PaintingTaskBrief brief;

    /**
     * Stays false unless onRewardEarned runs, so closing the ad early unlocks nothing.
     */
    public boolean rewarded;

    @Override
    public final void onAdClosed() {
        taskActivity.showLoading(false);
        if (rewarded) {
            // A dismiss action takes priority; the task is opened directly only when no dismiss
            // action was supplied.
            if (onDismiss != null) {
                onDismiss.invoke();
            } else {
                recommendHandler.openTask(brief, true);
            }
        }
    }

    @Override
    public final void onRewardEarned(int i, @Nullable String s) {
        rewarded = true;
        recommendHandler.markEnterAdShown(brief.getId(), false);
    }
}
