/*
 * Lottie view that loops a collect-click animation while it is visible and attached, measures as a
 * fixed 52-dp square, and consumes every touch that reaches it. Playback is tied to attach, detach
 * and visibility changes, so a hidden or detached instance does not keep animating.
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

public final class ItemClickCollectView extends LottieAnimationView {

    public ItemClickCollectView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // -1 repeats indefinitely, and mode 1 restarts each loop from the first frame; caching
        // lets other instances reuse the parsed asset.
        setRepeatCount(-1);
        setRepeatMode(1);
        setCacheComposition(true);
        setAnimation("collect_click_animation.json");
    }

    public ItemClickCollectView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouchEvent(@Nullable MotionEvent event) {
        // Returning true claims every touch sequence that reaches this view, even without a click
        // listener.
        return true;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only starts when already visible; a view attached while hidden starts later through
        // setVisibility.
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
        // Replaces whatever super measured, so layout params cannot change the 52-dp size.
        setMeasuredDimension(
                (int) DensityUtils.dpToPx(52.0f),
                (int) DensityUtils.dpToPx(52.0f)
        );
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            // Checking isAnimating keeps repeated VISIBLE calls from restarting the loop from
            // frame zero.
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
