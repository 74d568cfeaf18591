/*
 * Lets several ValueAnimators drive one BounceAnimationDrawable. Each listener writes its
 * animator's current value into the owner's animatedValues at its own index, then notifies the
 * owner.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;

public final class IndexedAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public final BounceAnimationDrawable owner;
   public final int index;

   public IndexedAnimatorUpdateListener(BounceAnimationDrawable owner, int index) {
      this.owner = owner;
      this.index = index;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      // The cast needs a Float-valued animator, and index must lie within animatedValues, or this
      // throws.
      owner.animatedValues[index] = (Float) animator.getAnimatedValue();
      owner.onValuesChanged();
   }
}
