/*
 * Restarts an achievement holder's animator each time it ends, as long as repeating was requested,
 * the hint layout is enabled and the count has not passed five. The count lives in the
 * CounterValue passed in, so anything holding the same object sees and changes the same count.
 */
package com.norsalix.art.view;

import android.animation.Animator;

import com.ixvonix.lib.CounterValue;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class RepeatingAnimatorListener implements Animator.AnimatorListener {
    public final CounterValue counter;
    public final boolean shouldRepeat;
    public final AchievementAdapter.AchievementViewHolder holder;

    public RepeatingAnimatorListener(CounterValue counterValue, boolean shouldRepeat, AchievementAdapter.AchievementViewHolder achievementViewHolder) {
        this.counter = counterValue;
        this.shouldRepeat = shouldRepeat;
        this.holder = achievementViewHolder;
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        CounterValue counterValue = this.counter;
        // The count rises on every end, even when no restart follows. Starting from 0, ends one to
        // five restart the animator; the sixth end makes 6 and stops it.
        counterValue.value++;
        // Restart the animation at most five times while the hint is enabled
        if (this.shouldRepeat && this.holder.getHintLayout().isEnabled() && this.counter.value <= 5) {
            this.holder.getAnimator().start();
        }
    }

    @Override
    public final void onAnimationCancel(@NotNull Animator animation) {
        // Cancel, repeat and start only reject a null animation.
        Intrinsics.checkNotNullParameter(animation, "animation");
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
