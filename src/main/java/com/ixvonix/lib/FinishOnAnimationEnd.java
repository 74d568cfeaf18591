/*
 * Animator listener that closes the given activity once an animation plays to its end. The start,
 * cancel and repeat callbacks only check their argument for null, so a cancelled animation leaves
 * the activity open.
 */
package com.ixvonix.lib;

import android.animation.Animator;

import com.norsalix.art.activity.PlayingTimeTaskFinishActivity;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class FinishOnAnimationEnd implements Animator.AnimatorListener {
    public final PlayingTimeTaskFinishActivity activity;

    public FinishOnAnimationEnd(PlayingTimeTaskFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(@NotNull Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // Finishing here, after the last frame, lets the animation be seen in full before the
        // screen closes.
        activity.finish();
    }

    @Override
    public final void onAnimationCancel(@NotNull Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationRepeat(@NotNull Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
