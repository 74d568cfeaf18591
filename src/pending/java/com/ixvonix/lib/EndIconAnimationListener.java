/*
 * Calls setEndIconVisible(false) on the owner's field a when an animation ends, including after
 * cancellation, since AnimatorListenerAdapter still delivers onAnimationEnd then.
 */
package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class EndIconAnimationListener extends AnimatorListenerAdapter {
    public final com.google.android.material.textfield.a owner;

    public EndIconAnimationListener(com.google.android.material.textfield.a owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.owner.a.setEndIconVisible(false);
    }
}
