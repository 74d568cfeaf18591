package com.ixvonix.lib;

import android.animation.ValueAnimator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the flash animator of a native banner: a repeating 0-to-1 sweep of one second. The
 * banner view runs its own shimmer for the flash, so the banner only cancels this one on detach.
 */
public final class FlashAnimatorFactory extends Lambda implements Function0 {
    public final AnimationHost host;

    public FlashAnimatorFactory(AnimationHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public final Object invoke() {
        // The animator is built but not started. INFINITE repeats until cancel, so whoever starts
        // it must cancel it.
        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        animator.setDuration(1000L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        return animator;
    }
}
