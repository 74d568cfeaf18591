package com.norsalix.art.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvonix.lib.DensityUtils;
import com.ixvonix.lib.ScreenOverlay;
import com.norsalix.art.activity.BaseActivity;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Looping guide animation with a fixed size. It consumes every touch, so views beneath it never
 * receive taps.
 */
public final class LongPressGuideView extends LottieAnimationView {
    public LongPressGuideView(@NotNull Context context, @Nullable AttributeSet attrs2) {
        this(context, attrs2, 0);
    }

    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public final boolean onTouchEvent(@Nullable MotionEvent event) {
        // Always returns true, so every touch stops here, including ones on the view's transparent
        // areas.
        return true;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // playAnimation() runs on attach only if already visible. Otherwise setVisibility decides later.
        if (getVisibility() == View.VISIBLE) {
            playAnimation();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // cancelAnimation() runs on every detach, whatever the current visibility.
        cancelAnimation();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the parent's specs and always takes 175 by 217 dp, for example 525 by 651 px at
        // density 3.
        setMeasuredDimension((int) DensityUtils.dpToPx(175.0F), (int) DensityUtils.dpToPx(217.0F));
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            ScreenOverlay t = BaseActivity.overlay;
            // A missing overlay counts as hidden, so playAnimation() runs. While the overlay is
            // visible, showing this view does not call playAnimation().
            boolean hideSubscribe = t != null ? !t.visible : true;
            if (hideSubscribe) {
                playAnimation();
            }
        } else {
            // Both INVISIBLE and GONE call cancelAnimation().
            cancelAnimation();
        }
    }

    public LongPressGuideView(@NotNull Context context, @Nullable AttributeSet attrs2, int defStyleAttr) {
        super(context, attrs2, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // repeat forever, restarting from the first frame
        setRepeatCount(-1);
        setRepeatMode(1);
        // The parsed composition is cached by asset name, so later instances skip reparsing the
        // file.
        setCacheComposition(true);
        setAnimation("long_press_guide_animation.json");
        setImageAssetsFolder("long_press_guide_animation/");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        DetectTouchUtils.viewOnTouch("bolts", this, me);
        return super.dispatchTouchEvent(me);
    }
}
