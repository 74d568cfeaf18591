/*
 * Hides a view once its animation ends by setting its visibility to View.GONE (8); the other three
 * callbacks only check their animator argument.
 */
package com.ixvonix.lib;

import android.animation.Animator;
import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class HideOnAnimationEndListener implements Animator.AnimatorListener
{
    public final View view;

    public HideOnAnimationEndListener(final View view) {
        this.view = view;
    }

    @Override
    public void onAnimationCancel(@NotNull final Animator animator) {
        ParameterChecks.checkParameterNotNull((Object)animator, "animator");
    }

    @Override
    public void onAnimationEnd(@NotNull final Animator animator) {
        ParameterChecks.checkParameterNotNull((Object)animator, "animator");
        // Animator.cancel calls onAnimationCancel and then onAnimationEnd, so a cancelled
        // animation also hides the view here.
        this.view.setVisibility(8);
    }

    @Override
    public void onAnimationRepeat(@NotNull final Animator animator) {
        ParameterChecks.checkParameterNotNull((Object)animator, "animator");
    }

    @Override
    public void onAnimationStart(@NotNull final Animator animator) {
        ParameterChecks.checkParameterNotNull((Object)animator, "animator");
    }
}
