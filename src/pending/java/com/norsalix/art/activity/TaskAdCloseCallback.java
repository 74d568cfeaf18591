/*
 * Decides what happens after a painting-task ad closes. If a reward is still pending, the activity
 * is finished; otherwise drawing starts when the task view has a drawing facility. onRewardEarned
 * resets the static pending action before the close arrives.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.AdListeners;
import com.norsalix.art.view.PaintingTaskView;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class TaskAdCloseCallback extends AdListeners.AdCallback {
    public final PaintingTaskActivity activity;

    public TaskAdCloseCallback(final PaintingTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        // onRewardEarned clears the pending action, so a pending action left here means no reward was earned
        if (activity.isRewardPending()) {
            activity.finish();
        } else {
            PaintingTaskView paintingTaskView = activity.taskView;
            if (paintingTaskView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("taskView");
                throw null;
            }
            if (paintingTaskView.getTaskDrawingFacility() != null) {
                PaintingTaskActivity.startTaskDrawing(activity);
            }
        }
    }

    @Override
    public final void onRewardEarned(int amount, @Nullable String type) {
        // The field is static, so this reset is shared by every PaintingTaskActivity instance, not
        // just this callback's activity.
        PaintingTaskActivity.pendingAction = "";
    }
}
