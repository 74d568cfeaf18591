/*
 * View that takes on the circular reveal widget contract without backing any of it. Each
 * reveal-cache, reveal-info, scrim-color and overlay-drawable method throws. isOpaque and draw go
 * straight to the superclass, and touch dispatch first reports each event to a touch-detection
 * hook.
 */
package com.ixvonix.lib;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

/**
 * Circular reveal widget whose reveal operations are not supported and throw.
 */
public class CircularRevealFrameLayout extends ViewBase implements CircularRevealWidget {

    @Override
    public final void buildCircularRevealCache() {
        // throw null raises a NullPointerException, so any caller of these reveal methods fails at
        // once instead of receiving a default value.
        throw null;
    }

    @Override
    public final void destroyCircularRevealCache() {
        throw null;
    }

    @Override
    @Nullable
    public RevealInfo getRevealInfo() {
        throw null;
    }

    @Override
    public void setRevealInfo(@Nullable RevealInfo revealInfo) {
        throw null;
    }

    @Override
    public final boolean isOpaque() {
        // Opacity comes only from the superclass; no reveal state is consulted.
        return super.isOpaque();
    }

    @Override
    public int getCircularRevealScrimColor() {
        throw null;
    }

    @Override
    public void setCircularRevealScrimColor(@ColorInt int color) {

        throw null;
    }

    @Nullable
    public Drawable getCircularRevealOverlayDrawable() {
        throw null;
    }

    @Override
    public void setCircularRevealOverlayDrawable(@Nullable Drawable drawable) {
        throw null;
    }


    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The hook sees every event before normal dispatch, including events the superclass goes
        // on to ignore.
        DetectTouchUtils.viewOnTouch("bolts", this, event);
        return super.dispatchTouchEvent(event);
    }
}
