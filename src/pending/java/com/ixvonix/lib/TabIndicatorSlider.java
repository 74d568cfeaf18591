package com.ixvonix.lib;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

/**
 * Moves the tab indicator with its left and right edges following different easing curves,
 * so the indicator stretches while sliding.
 */
public final class TabIndicatorSlider extends TabIndicatorInterpolator {

    @Override
    public final void updateIndicatorForOffset(TabLayout tabLayout, View startTitle, View endTitle,
                                float fraction, @NonNull Drawable tabIndicator) {
        RectF startIndicator = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, startTitle);
        RectF endIndicator = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, endTitle);

        float startMultiplier;
        float endMultiplier;

        // The leading edge follows a sine curve, the trailing edge follows 1 - cosine.
        if (startIndicator.left < endIndicator.left) {
            // Indicator moves to the right, so the right edge leads.
            double angle = fraction * Math.PI / 2d;
            startMultiplier =
                    (float) (1 - Math.cos(angle));
            endMultiplier = (float) Math.sin(angle);
        } else {
            // Indicator moves to the left, so the left edge leads.
            double angle = fraction * Math.PI / 2d;
            startMultiplier = (float) Math.sin(angle);
            endMultiplier =
                    (float) (1 - Math.cos(angle));
        }

        int startLeft = (int) startIndicator.left;
        int endLeft = (int) endIndicator.left;
        LinearInterpolator linearInterpolator = Interpolators.LINEAR_INTERPOLATOR;
        // Example: startLeft 100, endLeft 300 and multiplier 0.293 gives round(58.6) + 100 = 159.
        int currentLeft = Math.round(startMultiplier * (endLeft - startLeft)) + startLeft;
        // Top and bottom are kept from the current bounds; only the horizontal edges move.
        int top = tabIndicator.getBounds().top;
        int startRight = (int) startIndicator.right;
        tabIndicator.setBounds(
                currentLeft,
                top,
                Math.round(endMultiplier * ((int) endIndicator.right - startRight)) + startRight,
                tabIndicator.getBounds().bottom);
    }

}
