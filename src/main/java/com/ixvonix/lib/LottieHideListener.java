/*
 * Hides a Lottie animation view once its animation ends or is cancelled, setting it to GONE so it
 * no longer takes layout space; start and repeat events are ignored.
 */
package com.ixvonix.lib;

import android.animation.Animator;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import org.jetbrains.annotations.NotNull;

public final class LottieHideListener implements Animator.AnimatorListener {
    public final LottieAnimationView animationView;

    public LottieHideListener(LottieAnimationView animationView) {
        this.animationView = animationView;
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animation) {
        animationView.setVisibility(View.GONE);
    }

    /**
     * Cancellation hides the view too, so a cut-short animation does not leave it on screen.
     */
    @Override
    public final void onAnimationCancel(@NotNull Animator animation) {
        animationView.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(@NotNull Animator animation) {
    }

    @Override
    public final void onAnimationStart(@NotNull Animator animation) {
    }
}
