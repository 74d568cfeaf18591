/*
 * When an animation ends, this listener posts a DelayedAnimatorRunnable built from the stored
 * ValueAnimator on the holder's gift button, to run 500 ms later. The start, repeat and cancel
 * callbacks only check that their argument is non-null.
 */
package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.ValueAnimator;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationEndListener implements Animator.AnimatorListener {

    /**
     * This is the animator handed to the delayed runnable. It is fixed at construction and need
     * not be the animator whose end fired onAnimationEnd.
     */
    public final ValueAnimator animator;

    public final DailyTaskAdapter.TodayViewHolder holder;

    public AnimationEndListener(DailyTaskAdapter.TodayViewHolder holder, ValueAnimator animator) {
        this.holder = holder;
        this.animator = animator;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(@NotNull Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(@NotNull Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // View.postDelayed queues the runnable on the main thread's message queue, so it runs
        // about 500 ms after the end event and not inside this callback.
        this.holder.giftButton.postDelayed(new DelayedAnimatorRunnable(this.animator, 0), 500L);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(@NotNull Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(@NotNull Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
