/*
 * Pushes each frame's value into owner.animatedValue and then calls owner.update(); the cast
 * requires a float-valued animator.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;

public final class AnimationUpdateListener3 implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatedHost owner;

    public AnimationUpdateListener3(AnimatedHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        this.owner.animatedValue = (Float) animation.getAnimatedValue();
        this.owner.update();
    }
}
