/*
 * Update listener that stores each frame's Integer value on its owner and then asks the owner to
 * refresh.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;

public final class IntAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final IntAnimationTarget owner;

    public IntAnimatorUpdateListener(IntAnimationTarget owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        IntAnimationTarget target = this.owner;
        // The cast assumes the animator produces Integer values.
        target.animatedValue = (Integer) animator.getAnimatedValue();
        target.refresh();
    }
}
