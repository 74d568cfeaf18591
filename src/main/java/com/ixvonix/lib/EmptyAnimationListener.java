/*
 * Implements every Animation.AnimationListener callback as an empty method. A caller that must
 * supply a listener, but needs no reaction to start, repeat or end, can pass this.
 */
package com.ixvonix.lib;

import android.view.animation.Animation;

import org.jetbrains.annotations.Nullable;

public final class EmptyAnimationListener implements Animation.AnimationListener {
    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(@Nullable Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(@Nullable Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(@Nullable Animation animation) {
    }
}
