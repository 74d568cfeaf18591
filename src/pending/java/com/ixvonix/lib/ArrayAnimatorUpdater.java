/*
 * An animator listener that writes each animated float into one slot of a shared array and then
 * asks the holder to refresh.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;

public final class ArrayAnimatorUpdater
implements ValueAnimator.AnimatorUpdateListener {
    public final FloatArrayHolder target;
    public final int index;

    public ArrayAnimatorUpdater(FloatArrayHolder target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Float values, as from ofFloat; any other value type throws
        // ClassCastException here.
        this.target.values[this.index] = ((Float)animator.getAnimatedValue()).floatValue();
        this.target.refresh();
    }
}
