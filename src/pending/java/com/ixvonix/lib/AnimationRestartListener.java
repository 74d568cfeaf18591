package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.ValueAnimator;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationRestartListener implements Animator.AnimatorListener {
    public final RewardContainer owner;
    public final ValueAnimator valueAnimator;

    public AnimationRestartListener(RewardContainer rewardContainer, ValueAnimator valueAnimator) {
        this.owner = rewardContainer;
        this.valueAnimator = valueAnimator;
    }

    /**
     * A cancel notifies the finish listener at once, whatever dismissed holds.
     */
    @Override
    public final void onAnimationCancel(@NotNull Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        RewardContainer rewardContainer = this.owner;
        RewardContainer.OnFinishListener onFinishListener = rewardContainer.listener;
        if (onFinishListener != null) {
            onFinishListener.onFinish();
        }
    }

    /**
     * Restarts the animator after every end until the owner is dismissed, so the animation loops.
     * The finish listener runs only on an end that happens while dismissed.
     */
    @Override
    public final void onAnimationEnd(@NotNull Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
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
