/*
 * Animator listener for a RewardViewHolder: when the animation ends it hides the holder's
 * container and then calls the holder's finish listener, if one is set. The start, repeat and
 * cancel callbacks only check that their argument is non-null.
 */
package com.ixvonix.lib;

import android.animation.Animator;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ContainerAnimatorListener implements Animator.AnimatorListener {
    public final RewardViewHolder viewHolder;

    public ContainerAnimatorListener(RewardViewHolder cz) {
        this.viewHolder = cz;
    }

    @Override
    public final void onAnimationCancel(@NotNull Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        View container = this.viewHolder.clContainer;
        // A missing clContainer throws through Intrinsics.throwUninitializedPropertyAccessException instead of being skipped.
        if (container == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clContainer");
            throw null;
        }
        // 8 is View.GONE; the container is hidden before onFinish runs, so the listener sees it
        // already gone.
        container.setVisibility(8);
        RewardViewHolder.OnFinishListener listener = this.viewHolder.onFinishListener;
        if (listener != null) {
            listener.onFinish();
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
