package com.ixvonix.lib;

import android.view.View;
import android.view.animation.Animation;

/**
 * Ends the calendar's sunshine pulse: once the scale animation has run its passes, the marker is
 * hidden again.
 */
public final class SunshineAnimationListener implements Animation.AnimationListener {
    public final View sunshine;

    public SunshineAnimationListener(View sunshine) {
        this.sunshine = sunshine;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Runs once at the very end, not per repeat; GONE also frees the marker's space in the
        // layout.
        sunshine.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
