/*
 * Animator listener that calls c() on the shimmer layout when the animation ends; the other
 * callbacks only check their argument. Android's Animator also calls onAnimationEnd after
 * onAnimationCancel, so a cancelled animation reaches c() as well.
 */
package com.ixvonix.lib;

import android.animation.Animator;

import com.facebook.shimmer.ShimmerFrameLayout;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ShimmerAnimatorListener implements Animator.AnimatorListener {
    public final ShimmerFrameLayout layout;

    public ShimmerAnimatorListener(ShimmerFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onAnimationStart(@NotNull Animator animator) {
        // Throws NullPointerException naming the parameter if a null animator is passed; the same
        // check opens every callback here.
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        layout.c();
    }

    @Override
    public final void onAnimationCancel(@NotNull Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationRepeat(@NotNull Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
