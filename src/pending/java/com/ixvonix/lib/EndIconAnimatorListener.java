/*
 * Makes an end icon visible as soon as an animation begins, by calling setEndIconVisible(true)
 * through a field of the delegate given at construction. The end of the animation is left to the
 * adapter's empty default.
 */
package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class EndIconAnimatorListener extends AnimatorListenerAdapter {

    public final com.google.android.material.textfield.a delegate;

    public EndIconAnimatorListener(com.google.android.material.textfield.a delegate) {
        this.delegate = delegate;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        this.delegate.a.setEndIconVisible(true);
    }
}
