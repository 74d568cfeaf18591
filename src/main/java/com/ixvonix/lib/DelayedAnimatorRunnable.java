package com.ixvonix.lib;

import android.animation.ValueAnimator;

/**
 * Starts an animator again when posted; the gift on the daily today card (AnimationEndListener)
 * pulses this way, with a pause between runs. kind 0 is that restart.
 */
public final class DelayedAnimatorRunnable implements Runnable {
    public final ValueAnimator animator;
    public final int kind;

    public DelayedAnimatorRunnable(ValueAnimator animator, int kind) {
        this.animator = animator;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // start begins the animation from the beginning again; the pause between runs is the delay
        // this runnable is posted with.
        this.animator.start();
    }
}
