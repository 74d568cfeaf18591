/*
 * Animator callback that moves one dot of a TwoDotsIndicator. On each frame it writes the animated
 * value into dotX at the fixed index, then asks the view to redraw.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;

public final class FloatArrayUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TwoDotsIndicator target;
    public final int index;

    public FloatArrayUpdateListener(TwoDotsIndicator target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animation) {
        // The animator must produce Float values, and index must lie within dotX.
        target.dotX[index] = ((Float) animation.getAnimatedValue()).floatValue();
        target.invalidateView();
    }
}
