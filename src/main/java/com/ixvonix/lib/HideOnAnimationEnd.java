/*
 * Animation listener that changes the visibility of the view given at construction each time an
 * animation ends. Start and repeat events do nothing.
 */
package com.ixvonix.lib;

import android.view.View;
import android.view.animation.Animation;

import org.jetbrains.annotations.Nullable;

public final class HideOnAnimationEnd implements Animation.AnimationListener {
    public final View view;

    public HideOnAnimationEnd(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(@Nullable Animation animation) {
        this.view.setVisibility(8);
    }

    @Override
    public void onAnimationRepeat(@Nullable Animation animation) {
        // No-op
    }

    @Override
    public void onAnimationStart(@Nullable Animation animation) {
        // No-op
    }
}
