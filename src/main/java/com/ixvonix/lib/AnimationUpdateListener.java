/*
 * Feeds each frame of a ValueAnimator into the target indicator's scale and redraws it, so the
 * indicator's size follows the animation.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CircleBounceIndicator target;

    public AnimationUpdateListener(CircleBounceIndicator target) {
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        target.scale = (Float) animation.getAnimatedValue();
        target.invalidateView();
    }
}
