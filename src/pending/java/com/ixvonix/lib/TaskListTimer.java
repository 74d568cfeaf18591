/*
 * Countdown timer that, when it finishes, hides the activity's task overlay through
 * TaskOverlayManager if one is set. Its interval equals its duration, so onTick does nothing and
 * onFinish is its only effect.
 */
package com.ixvonix.lib;

import android.os.CountDownTimer;

import com.norsalix.art.activity.PaintingTaskListActivity;

public final class TaskListTimer extends CountDownTimer {

    public final PaintingTaskListActivity activity;

    public TaskListTimer(long millis, PaintingTaskListActivity paintingTaskListActivity) {
        super(millis, millis);
        this.activity = paintingTaskListActivity;
    }

    @Override
    public final void onFinish() {
        TaskOverlay overlay = this.activity.taskOverlay;
        // A null overlay leaves nothing to hide.
        if (overlay != null) {
            TaskOverlayManagerCompanion companion = TaskOverlayManager.Companion;
            TaskOverlayManager.Companion.setShowing(overlay, false);
        }
    }

    @Override
    public final void onTick(long millisLeft) {
    }
}
