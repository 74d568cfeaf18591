/*
 * When an animation ends, starts the shimmer effect of the view named shimmer_layout inside
 * rootView and clears the shared loading flag; other animation events do nothing.
 */
package com.ixvonix.lib;

import android.animation.Animator;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Ref;

public final class ShimmerHideListener implements Animator.AnimatorListener {
    public final View rootView;
    public final TaskFinishedWithRecommendListActivity activity;
    public final Ref.BooleanRef loadingState;

    public ShimmerHideListener(View rootView, TaskFinishedWithRecommendListActivity activity, Ref.BooleanRef loadingState) {
        this.rootView = rootView;
        this.activity = activity;
        this.loadingState = loadingState;
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animator) {
        // The id is looked up by name with getIdentifier in the activity's package, which returns
        // 0 when no such id exists, so the lookup may yield null.
        ShimmerFrameLayout shimmerFrameLayout =
                rootView.findViewById(activity.getResources().getIdentifier("shimmer_layout", "id", activity.getPackageName()));

        if (shimmerFrameLayout != null) {
            shimmerFrameLayout.startShimmer();
        }
        // The flag lives in a shared Ref holder, so the change is seen by every holder of the same
        // loadingState.
        loadingState.element = false;
    }

    @Override
    public final void onAnimationRepeat(@NotNull Animator animator) {
    }

    @Override
    public final void onAnimationCancel(@NotNull Animator animator) {
    }

    @Override
    public final void onAnimationStart(@NotNull Animator animator) {
    }
}
