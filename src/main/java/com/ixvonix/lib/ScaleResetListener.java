/*
 * When a shrink animation ends, detaches itself and animates the same view back to full scale over
 * 300 ms.
 */
package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import org.jetbrains.annotations.NotNull;

public final class ScaleResetListener extends AnimatorListenerAdapter {
    public final ViewPropertyAnimator animator;
    public final View view;

    public ScaleResetListener(ViewPropertyAnimator animator, View view) {
        this.animator = animator;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animation) {

        super.onAnimationEnd(animation);
        // view.animate() returns this same animator, so without clearing the listener first the
        // scale-back would end here again and loop.
        animator.setListener(null);
        view.animate().scaleX(1.0F).scaleY(1.0F).setDuration(300L);
    }

}
