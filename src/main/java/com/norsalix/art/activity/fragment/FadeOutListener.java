/*
 * Animator listener that waits for a fade-in on a text view to end, then detaches itself and fades
 * the same view to fully transparent after a one-second delay, over 1.5 seconds.
 */
package com.norsalix.art.activity.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;


import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class FadeOutListener extends AnimatorListenerAdapter {
    public final ViewPropertyAnimator animator;
    public final TextView view;

    public FadeOutListener(ViewPropertyAnimator viewPropertyAnimator, TextView textView) {
        this.animator = viewPropertyAnimator;
        this.view = textView;
    }

    @Override
    public void onAnimationEnd(@NotNull Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        super.onAnimationEnd(animator);
        // view.animate() returns the same ViewPropertyAnimator, so without clearing the listener
        // first, the fade-out's own end would run this method again and restart the fade.
        this.animator.setListener(null);
        ViewPropertyAnimator animate = this.view.animate();
        animate.alpha(0.0f);
        animate.setStartDelay(1000);
        animate.setDuration(1500);
    }
}
