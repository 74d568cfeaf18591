/*
 * On each animation frame, stores the animator's current Float value into the holder's
 * animatedValue field and then calls onAnimatedValueChanged, so the holder reacts to the value
 * already written. The cast requires the animator to produce Float values.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;

public final class AnimatedValueUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatedValueHolder target;

    public AnimatedValueUpdater(AnimatedValueHolder target) {
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        target.animatedValue = (Float) valueAnimator.getAnimatedValue();
        target.onAnimatedValueChanged();
    }
}
