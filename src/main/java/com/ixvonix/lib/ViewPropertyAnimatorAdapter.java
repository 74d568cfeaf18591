/*
 * Adapts a ValueAnimator update callback to a ViewPropertyAnimatorUpdateListener, which expects
 * the animated view rather than the animator.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorUpdateListener;

public final class ViewPropertyAnimatorAdapter implements ValueAnimator.AnimatorUpdateListener {
    /**
     * The listener and view are fixed at construction and not null-checked, so a null listener
     * fails on the first animation frame.
     */
    public final ViewPropertyAnimatorUpdateListener listener;
    public final View view;

    public ViewPropertyAnimatorAdapter(ViewPropertyAnimatorUpdateListener viewPropertyAnimatorUpdateListener, View view) {
        this.listener = viewPropertyAnimatorUpdateListener;
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator is ignored; each frame simply forwards the view to the listener.
        this.listener.onAnimationUpdate(this.view);
    }
}
