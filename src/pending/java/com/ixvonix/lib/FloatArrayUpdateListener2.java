/*
 * Animator listener that writes each animated float into one slot of the target's scales array,
 * then has the target reapply all of its scales.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;

public final class FloatArrayUpdateListener2 implements ValueAnimator.AnimatorUpdateListener {
    public final ScaleAnimationState target;
    public final int index;

    public FloatArrayUpdateListener2(ScaleAnimationState target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animated value must be a Float, and index must lie within the bounds of scales.
        target.scales[index] = (Float) animation.getAnimatedValue();
        target.applyScales();
    }
}
