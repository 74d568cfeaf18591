/*
 * On each animation frame, writes the animator's Float value into one slot of the drawable's
 * animatedValues array and then calls onAnimatedValuesChanged. The slot is chosen by the index
 * fixed at construction, which must be within that array's bounds.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;

public final class IndexedFloatUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final ShapeDrawable target;
    public final int index;

    public IndexedFloatUpdater(ShapeDrawable target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        target.animatedValues[index] = (Float) valueAnimator.getAnimatedValue();
        target.onAnimatedValuesChanged();
    }
}
