/*
 * Lottie spinner that loops an item-loading animation while it is visible and attached. It
 * measures as a fixed 20-dp square, sits raised by 1 dp of elevation, and consumes every touch
 * that reaches it. Attach, detach and visibility changes start and stop playback, so a hidden or
 * detached spinner does not keep animating.
 */
package com.norsalix.art.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvonix.lib.DensityUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ItemLoadingView extends LottieAnimationView {

    public ItemLoadingView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // -1 loops indefinitely and mode 1 restarts from the first frame each time; the cached
        // composition is shared across instances.
        setRepeatCount(-1);
        setRepeatMode(1);
        setCacheComposition(true);
        setAnimation("item_loading.json");
        // The elevation lifts the spinner above sibling views drawn at zero elevation.
        setElevation(DensityUtils.dpToPx(1.0f));
    }

    public ItemLoadingView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouchEvent(@Nullable MotionEvent event) {
        // Consumes every touch, so taps landing on the spinner are not handled as clicks on this
        // view.
        return true;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == View.VISIBLE) {
            playAnimation();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAnimation();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Overrides the size super measured, so the spinner stays 20 dp whatever its layout params
        // say.
        setMeasuredDimension(
                (int) DensityUtils.dpToPx(20.0f),
                (int) DensityUtils.dpToPx(20.0f)
        );
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            // Skips playAnimation when already running, so repeated VISIBLE calls do not restart
            // the loop.
            if (!isAnimating()) {
                playAnimation();
            }
        } else {
            cancelAnimation();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        DetectTouchUtils.viewOnTouch("bolts", this, ev);
        return super.dispatchTouchEvent(ev);
    }
}
