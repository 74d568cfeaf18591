/*
 * Moves a star image across this frame layout, starting from a meteor's start point, then removes
 * it and runs a completion callback. startFlyAnimation creates the ImageView and a ValueAnimator
 * that runs from 0 to 1. FlyUpdateListener gets every frame together with the meteor, the star and
 * this view. The animator listener adds the star when the animation starts and removes it when it
 * ends. Touch events go to an analytics hook before normal dispatch.
 */
package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FlyAnimationView extends FrameLayout {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * finishTask runs once per call, after the star is removed. Android calls onAnimationEnd after
     * onAnimationCancel as well, so a cancelled animation still runs it.
     */
    public final void startFlyAnimation(@NotNull final Meteor meteor, @NotNull final Function0<Unit> finishTask) {
        Intrinsics.checkNotNullParameter(finishTask, "finishTask");
        final ImageView ivStar = new ImageView(getContext());
        final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1.0f);
        animator.addUpdateListener(new FlyUpdateListener(meteor, ivStar, this));
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public final void onAnimationEnd(@NotNull Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
                FlyAnimationView.this.removeView(ivStar);
                finishTask.invoke();
            }

            @Override
            public final void onAnimationRepeat(@NotNull Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
            }

            @Override
            public final void onAnimationStart(@NotNull Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
                FlyAnimationView.this.getClass();
                FlyAnimationView.this.getClass();
                ivStar.setLayoutParams(new LayoutParams(0, 0));
                ivStar.setImageBitmap(null);
                ivStar.setColorFilter(meteor.color);
                FlyAnimationView.this.addView(ivStar);
                // Translation, not layout position, places the star at the meteor's start point,
                // and the update listener moves it on from there.
                ivStar.setTranslationX((float) meteor.start.x);
                ivStar.setTranslationY((float) meteor.start.y);
                View $this$apply = ivStar;
                FlyAnimationView.this.getClass();
                // Both pivots work out to 0 (0/2 and 0/20), so any rotation or scaling happens
                // about the star's top-left corner.
                $this$apply.setPivotX(0.0f / 2.0f);
                $this$apply = ivStar;
                FlyAnimationView.this.getClass();
                $this$apply.setPivotY(0.0f / 20.0f);
                $this$apply.setRotation(0.0f);
            }

            @Override
            public final void onAnimationCancel(@NotNull Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
            }
        });
        // A null interpolator makes ValueAnimator interpolate linearly.
        animator.setInterpolator(null);
        // Duration follows the travel distance; the faster variant uses a quarter of it
        animator.setDuration(!meteor.isDown
                ? (long) ((float) Math.sqrt((double) ((meteor.end.x - meteor.start.x) * (meteor.end.x - meteor.start.x) + (meteor.end.y - meteor.start.y) * (meteor.end.y - meteor.start.y))) / 1.2f) / 2
                : (long) ((float) Math.sqrt((double) ((meteor.end.x - meteor.start.x) * (meteor.end.x - meteor.start.x) + (meteor.end.y - meteor.start.y) * (meteor.end.y - meteor.start.y))) / 1.2f) / 4);
        animator.start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The hook only observes the event; the return value is still whatever FrameLayout's
        // dispatch gives.
        DetectTouchUtils.viewOnTouch("bolts", this, event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 1 != 0 is always true, so measuring always follows FrameLayout's own rules.
        if (1 != 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            setMeasuredDimension(0, 0);
        }
    }


    protected FlyAnimationView() {
        super(null);
    }
}
