/*
 * Animator update listener that copies each frame's animated value into a target as a Float and
 * then has the target apply it.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;

public final class AnimatedFloatUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatedValueTarget target;

    public AnimatedFloatUpdater(AnimatedValueTarget animatedValueTarget) {
        this.target = animatedValueTarget;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        AnimatedValueTarget animatedValueTarget = this.target;
        Object animatedValue = valueAnimator.getAnimatedValue();
        // The animator must produce Float values, or this cast throws. The value is stored before
        // applyAnimatedValue runs, so that call sees the new value.
        animatedValueTarget.animatedValue = (Float) animatedValue;
        animatedValueTarget.applyAnimatedValue();
    }
}
