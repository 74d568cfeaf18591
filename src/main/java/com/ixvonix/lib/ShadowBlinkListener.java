/*
 * Animator listener that, when its animation ends, finds the iv_shadow image inside the given view
 * and starts an endless fade on it. The start, cancel and repeat callbacks only check their
 * argument for null.
 */
package com.ixvonix.lib;

import android.animation.Animator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ShadowBlinkListener implements Animator.AnimatorListener {
    public final View shadowView;
    public final TaskFinishedWithRecommendListActivity activity;

    public ShadowBlinkListener(View shadowView, TaskFinishedWithRecommendListActivity activity) {
        this.shadowView = shadowView;
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // The id is resolved by name at run time through the activity's resources; when no view is
        // found, the null check skips the animation, and a found view that is not an ImageView
        // throws ClassCastException.
        View ivShadow = (ImageView) this.shadowView.findViewById(this.activity.getResources().getIdentifier("iv_shadow", "id", this.activity.getPackageName()));
        if (ivShadow != null) {
            Animation animation = new AlphaAnimation(1.0F, 0.3F);
            // Repeat count -1 is INFINITE and mode 2 is REVERSE, so alpha goes from 1 to 0.3 in
            // 600 ms and back, a 1200 ms pulse that runs until cleared.
            animation.setRepeatCount(-1);
            animation.setRepeatMode(2);
            animation.setDuration(600L);
            ivShadow.startAnimation(animation);
        }
    }

    @Override
    public final void onAnimationCancel(@NotNull Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationRepeat(@NotNull Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationStart(@NotNull Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
