/*
 * Replays a hint animation on the painting screen. Each time the animation ends, a counter held in
 * a caller-supplied CounterValue goes up and the activity's showHint runs again after a one-second
 * delay. Once the counter passes three, or when the animation is cancelled, the activity's hint
 * guide view is hidden instead.
 */
package com.ixvonix.lib;

import android.animation.Animator;
import android.view.View;

import com.norsalix.art.activity.PaintingTaskActivity;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class HintGuideAnimatorListener implements Animator.AnimatorListener {
    public final CounterValue repeatState;
    public final PaintingTaskActivity activity;

    public HintGuideAnimatorListener(PaintingTaskActivity activity, CounterValue repeatState) {
        super();
        this.repeatState = repeatState;
        this.activity = activity;
    }

    @Override
    public final void onAnimationCancel(@NotNull Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        View view;
        if ((view = activity.hintGuideView) != null) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // Pre-increment: from a start of 0, ends one to three each schedule a replay and the
        // fourth end hides the view.
        int repeat = ++repeatState.value;
        // Replay the hint up to three times, then hide it.
        if (repeat <= 3) {
            View view;
            if ((view = activity.hintGuideView) != null) {
                // The delayed task is posted to the hint view itself, so no replay is scheduled
                // while that view is null.
                view.postDelayed(() -> activity.showHint(), 1000L);
            }
        } else {
            View view;
            if ((view = activity.hintGuideView) != null) {
                view.setVisibility(View.GONE);
            }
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
