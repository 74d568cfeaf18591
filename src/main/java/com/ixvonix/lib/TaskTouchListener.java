/*
 * Gives a press effect to task items whose adapter position is in the shared selectedPositions
 * set: on ACTION_DOWN the view shrinks to 90% over 300 ms, and ScaleResetListener scales it back.
 * Items not in the set get no effect. It always returns false, so the touch still goes on to the
 * view's own handling.
 */
package com.ixvonix.lib;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.LinkedHashSet;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

public final class TaskTouchListener implements View.OnTouchListener {
    public final EventDetailAdapter.TaskViewHolder holder;
    
    public final Set<Integer> selectedPositions;

    public TaskTouchListener(LinkedHashSet selectedPositions, EventDetailAdapter.TaskViewHolder holder) {
        this.selectedPositions = selectedPositions;
        this.holder = holder;
    }

    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public final boolean onTouch(@Nullable View view, @Nullable MotionEvent event) {
        if (!selectedPositions.contains(holder.getPosition())) {
            return false;
        }

        if (view != null && event != null) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                ViewPropertyAnimator animator = view.animate().scaleX(0.9F).scaleY(0.9F);
                animator.setDuration(300L);
                ScaleResetListener resetListener = new ScaleResetListener(animator, view);
                animator.setListener(resetListener);
            } else {
            }
        }
        return false;
    }

}
