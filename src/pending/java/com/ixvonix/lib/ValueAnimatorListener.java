/*
 * Per-dot animator listener that stores each animated value in the owner's dotValues slot for its
 * index, then calls the owner's invalidateView.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;

public final class ValueAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final LoadingDotsDrawable2 owner;
    public final int index;

    public ValueAnimatorListener(LoadingDotsDrawable2 loadingDotsDrawable2, int index) {
        this.owner = loadingDotsDrawable2;
        this.index = index;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Needs Float animator values and an index inside dotValues, or this throws.
        this.owner.dotValues[this.index] = (Float) valueAnimator.getAnimatedValue();
        this.owner.invalidateView();
    }
}
