package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.norsalix.art.activity.fragment.DailyBadgeFragment;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.NotNull;

/**
 * The last pumpkin of the daily badge unlock (TaskRunnable 9): shown while it flies, hidden and put
 * back on the pumpkin counter at the end, where the paid task is handed on as unlocked: the grid is
 * redrawn and the task opened, as the screen does for a task unlocked from a push.
 */
public final class TaskAnimatorListener extends AnimatorListenerAdapter {
    public final DailyBadgeFragment fragment;
    public final PaintingTaskBrief task;
    public final int[] location;

    public TaskAnimatorListener(DailyBadgeFragment fragment, PaintingTaskBrief task, int[] location) {
        this.fragment = fragment;
        this.task = task;
        this.location = location;
    }

    @Override
    public final void onAnimationStart(@NotNull Animator animation) {
        // Shown only once the flight starts.
        fragment.binding.ivEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animation) {
        View icon = fragment.binding.ivEmpty;
        icon.setVisibility(View.INVISIBLE);
        // While hidden, the icon goes back to the counter position held in location, x at index 0
        // and y at index 1.
        icon.setX(location[0]);
        icon.setY(location[1]);
        // Runs only after the flight ends, so the task opens once the pumpkin has landed.
        DailyBadgeFragment.onDailyTaskUnlocked(fragment, task);
    }
}
