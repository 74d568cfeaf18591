/*
 * Copies each animated frame of a ValueAnimator into its owner's integer value, then calls the
 * owner's invalidate.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;

public final class IntAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final IntOwner owner;

    public IntAnimatorListener(IntOwner intOwner) {
        this.owner = intOwner;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Integer values, or the cast throws.
        this.owner.value = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        this.owner.invalidate();
    }
}
