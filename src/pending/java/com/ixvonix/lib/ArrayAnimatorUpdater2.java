/*
 * Feeds each frame of a ValueAnimator into one slot of a holder's values array and then asks the
 * holder to refresh, so several animators can drive separate slots of the same holder.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;

public final class ArrayAnimatorUpdater2 implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatedValueHolder owner;

    // Slot in the owner's value array that this animator drives.
    public final int index;

    public ArrayAnimatorUpdater2(final AnimatedValueHolder owner, final int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final Object animatedValue = valueAnimator.getAnimatedValue();
        // The animator must produce Float values, as ofFloat does, or this cast throws; index must
        // also lie within values.
        this.owner.values[this.index] = (float) animatedValue;
        this.owner.refresh();
    }
}
