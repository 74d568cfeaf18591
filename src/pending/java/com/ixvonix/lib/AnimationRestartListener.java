/*
 * Keeps a ValueAnimator looping for a RewardContainer and tells the container's finish listener
 * when the animation stops. The cancel and end callbacks share the cancelled flag, so a cancel
 * reports finish right away while the end event that follows it does nothing.
 */
package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.ValueAnimator;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationRestartListener implements Animator.AnimatorListener {
    public final RewardContainer owner;
    public final ValueAnimator valueAnimator;
    /**
     * Set by a cancel and cleared by the next end; Android calls onAnimationEnd right after
     * onAnimationCancel, so without this flag a cancel would restart the loop or report finish a
     * second time.
     */
    private boolean cancelled;

    public AnimationRestartListener(RewardContainer rewardContainer, ValueAnimator valueAnimator) {
        this.owner = rewardContainer;
        this.valueAnimator = valueAnimator;
    }

    @Override
    public final void onAnimationCancel(@NotNull Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        this.cancelled = true;
        RewardContainer rewardContainer = this.owner;
        RewardContainer.OnFinishListener onFinishListener = rewardContainer.listener;
        if (onFinishListener != null) {
            onFinishListener.onFinish();
        }
    }

    /**
     * Restarts the animator after every end not caused by a cancel until the owner is dismissed,
     * so the animation loops. The finish listener runs only on an uncancelled end that happens
     * while dismissed.
     */
    @Override
    public final void onAnimationEnd(@NotNull Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        if (this.cancelled) {
            this.cancelled = false;
            return;
        }
        if (!this.owner.dismissed) {
            this.valueAnimator.start();
            return;
        }
        RewardContainer.OnFinishListener onFinishListener = this.owner.listener;
        if (onFinishListener != null) {
            onFinishListener.onFinish();
        }
    }

    @Override
    public final void onAnimationRepeat(@NotNull Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationStart(@NotNull Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
