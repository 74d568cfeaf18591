/*
 * Implements Animator.AnimatorListener for a PulseView owner. All four callbacks have empty
 * bodies, so attaching it to an animator adds no behaviour at start, cancel, end or repeat.
 */
package com.ixvonix.lib;

import android.animation.Animator;

import org.jetbrains.annotations.NotNull;

public final class PulseAnimatorListener implements Animator.AnimatorListener {
    public final PulseView owner;

    public PulseAnimatorListener(PulseView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(@NotNull Animator animation) {
    }

    @Override
    public void onAnimationCancel(@NotNull Animator animation) {
    }

    @Override
    public void onAnimationEnd(@NotNull Animator animation) {
    }

    @Override
    public void onAnimationRepeat(@NotNull Animator animation) {
    }
}
