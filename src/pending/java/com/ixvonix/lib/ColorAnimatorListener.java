/*
 * Animator update listener that writes each animated integer into one slot of the owner's alphas
 * array, then asks the owner to refresh.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;

public final class ColorAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final GradientOwner owner;

    public final int index;

    public ColorAnimatorListener(GradientOwner gradientOwner, int i) {
        this.owner = gradientOwner;
        this.index = i;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Integer values, and index must lie within alphas or the write
        // throws.
        this.owner.alphas[this.index] = (Integer) valueAnimator.getAnimatedValue();
        this.owner.refresh();
    }
}
