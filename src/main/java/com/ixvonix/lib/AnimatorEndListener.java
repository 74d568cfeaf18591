package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * The gift's pulse of a module event part: when one round (two pulses after the start delay) ends
 * and the gift is still shown on screen, the next round starts.
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final EventDetailAdapter.TaskViewHolder holder;
    public final ValueAnimator animator;
    private boolean cancelled;

    public AnimatorEndListener(EventDetailAdapter.TaskViewHolder holder, ValueAnimator animator) {
        this.holder = holder;
        this.animator = animator;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Cleared at every start, so a cancel in an earlier round does not block later rounds.
        cancelled = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // An end callback also follows a cancel; this flag keeps that end from restarting the
        // pulse.
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Restarts only while the gift is visible and attached, so a detached or hidden gift stops
        // pulsing.
        if (!cancelled && holder.ivGift.getVisibility() == View.VISIBLE && holder.ivGift.isAttachedToWindow()) {
            animator.start();
        }
    }
}
