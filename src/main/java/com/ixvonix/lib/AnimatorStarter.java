/*
 * Bridges a view Animation to a ValueAnimator: once this is registered as the animation's
 * listener, the end of that animation starts the held animator, and start and repeat events are
 * ignored.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.view.animation.Animation;

import org.jetbrains.annotations.Nullable;

public final class AnimatorStarter implements Animation.AnimationListener {
    public final ValueAnimator animator;

    public AnimatorStarter(ValueAnimator valueAnimator) {
        this.animator = valueAnimator;
    }

    @Override
    public final void onAnimationRepeat(@Nullable Animation animation) {
    }

    @Override
    public final void onAnimationStart(@Nullable Animation animation) {
    }

    @Override
    public final void onAnimationEnd(@Nullable Animation animation) {
        // The animator starts on every end callback, so each run of the view animation triggers it
        // once.
        this.animator.start();
    }
}
