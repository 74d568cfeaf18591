/*
 * When an animation ends, hides fromView, shows toView, then starts a follow-up animator.
 */
package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class ViewSwapListener extends AnimatorListenerAdapter {

    public final View fromView;
    public final View toView;
    public final Animator animator;

    public ViewSwapListener(View fromView, View toView, Animator animator) {
        this.fromView = fromView;
        this.toView = toView;
        this.animator = animator;
    }
    @Override
    public final void onAnimationEnd(@NotNull Animator animator) {
        fromView.setVisibility(View.GONE);
        toView.setVisibility(View.VISIBLE);
        // This starts the animator given to the constructor, not the one that just ended, and only
        // after both visibility changes.
        this.animator.start();
    }
}
