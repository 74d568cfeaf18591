/*
 * Update listener that stores each frame's Float value on its owner and then asks the owner to
 * refresh.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;

public final class FloatAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final FloatAnimationTarget owner;

    public FloatAnimatorUpdateListener(FloatAnimationTarget owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast assumes the animator produces Float values.
        this.owner.animatedValue = (Float) valueAnimator.getAnimatedValue();
        this.owner.refresh();
    }
}
