/*
 * A linear smooth scroller that moves at one fixed slow speed, whatever the screen density.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

import org.jetbrains.annotations.Nullable;

public final class SlowLinearSmoothScroller extends LinearSmoothScroller {
    public SlowLinearSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public float calculateSpeedPerPixel(@Nullable DisplayMetrics displayMetrics) {
        // Milliseconds per pixel, so scrolling 1000 pixels takes about 10 seconds.
        return 10.0f;
    }
}
