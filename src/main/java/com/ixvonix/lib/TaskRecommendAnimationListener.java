/*
 * Animation listener that hides the activity's animatedView when the animation ends; start and
 * repeat only check their non-null parameter.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.animation.Animation;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;

import org.jetbrains.annotations.NotNull;

public final class TaskRecommendAnimationListener implements Animation.AnimationListener {
    public final TaskFinishedWithRecommendListActivity activity;

    public TaskRecommendAnimationListener(TaskFinishedWithRecommendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(@NotNull Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        View view = this.activity.animatedView;
        if (view != null) {
            // The value 8 is View.GONE, so the view also stops taking layout space. The field is
            // read at end time and skipped if it is already null.
            view.setVisibility(8);
        }
    }

    @Override
    public final void onAnimationRepeat(@NotNull Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationStart(@NotNull Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
