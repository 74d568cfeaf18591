/*
 * Custom view that keeps a value clamped to maxValue and animates its fraction of maxValue with a
 * ValueAnimator whose updates go to an AnimationUpdateListener2. Two further animators,
 * waveAnimator and pulseAnimator, are stopped through cancelAnimators. All three animators are
 * stopped when the view leaves its window. Measurement takes the spec size only where the layout
 * rule below allows it, and touch events are reported before normal dispatch.
 */
package com.ixvonix.lib;

import android.util.AttributeSet;
import android.content.Context;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class PulseView extends View {
    /**
     * Always zero, so the double subtraction in onSizeChanged leaves the size unchanged.
     */
    public static final int PADDING = 0;
    public float radius;
    /**
     * Duration in milliseconds of each value animation started by setValue.
     */
    public long waveAnimTime;

    @Nullable
    public ValueAnimator waveAnimator;

    @Nullable
    public ValueAnimator pulseAnimator;
    /**
     * Fraction each value animation starts from, passed as the first ofFloat argument.
     */
    public float startValue;
    public float value;
    public float maxValue;

    @Nullable
    public ValueAnimator valueAnimator;

    public PulseView(@NotNull Context context) {
        this(context, null);
    }

    public PulseView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Cancels and forgets only running wave and pulse animators; a stopped one keeps its reference
     * and listeners.
     */
    public final void cancelAnimators() {
        ValueAnimator valueAnimator = this.waveAnimator;
        if (valueAnimator != null && (valueAnimator == null || valueAnimator.isRunning())) {
            ValueAnimator valueAnimator2 = this.waveAnimator;
            if (valueAnimator2 != null) {
                valueAnimator2.cancel();
            }
            ValueAnimator valueAnimator3 = this.waveAnimator;
            if (valueAnimator3 != null) {
                valueAnimator3.removeAllUpdateListeners();
            }
            this.waveAnimator = null;
        }
        ValueAnimator valueAnimator4 = this.pulseAnimator;
        if (valueAnimator4 != null && (valueAnimator4 == null || valueAnimator4.isRunning())) {
            ValueAnimator valueAnimator5 = this.pulseAnimator;
            if (valueAnimator5 != null) {
                valueAnimator5.cancel();
            }
            ValueAnimator valueAnimator6 = this.pulseAnimator;
            if (valueAnimator6 != null) {
                valueAnimator6.removeAllUpdateListeners();
            }
            this.pulseAnimator = null;
        }
    }

    public final float getMaxValue() {
        return this.maxValue;
    }

    public final float getValue() {
        return this.value;
    }

    public final long getWaveAnimTime() {
        return this.waveAnimTime;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The value animator is handled separately because cancelAnimators does not touch it.
        cancelAnimators();
        ValueAnimator valueAnimator = this.valueAnimator;
        // A finished or absent value animator is left as is; only a running one is cancelled,
        // stripped of listeners and dropped.
        if (valueAnimator == null || (valueAnimator != null && !valueAnimator.isRunning())) {
            return;
        }
        ValueAnimator valueAnimator2 = this.valueAnimator;
        if (valueAnimator2 != null) {
            valueAnimator2.cancel();
        }
        ValueAnimator valueAnimator3 = this.valueAnimator;
        if (valueAnimator3 != null) {
            valueAnimator3.removeAllUpdateListeners();
        }
        this.valueAnimator = null;
    }

    @Override
    public final void onDraw(@NotNull Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        throw null;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mode = View.MeasureSpec.getMode(widthMeasureSpec);
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        // only an exact spec (or a negative at-most size) is taken over, anything else measures as 0
        int width = (mode != Integer.MIN_VALUE ? mode != 1073741824 : size >= 0) ? 0 : size;
        // Height follows the same rule as width: EXACTLY 300 gives 300, while AT_MOST 300 or
        // UNSPECIFIED gives 0.
        int mode2 = View.MeasureSpec.getMode(heightMeasureSpec);
        int size2 = View.MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, (mode2 != Integer.MIN_VALUE ? mode2 == 1073741824 : size2 < 0) ? size2 : 0);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int width = (((getMeasuredWidth() - getPaddingLeft()) - getPaddingRight()) - ((int) PADDING)) - ((int) PADDING);
        int height = (((getMeasuredHeight() - getPaddingTop()) - getPaddingBottom()) - ((int) PADDING)) - ((int) PADDING);
        // Takes the smaller inner side so the circle fits both; e.g. 201 by 151 pixels gives 151 /
        // 2 = 75 by integer division before the float conversion.
        if (width > height) {
            width = height;
        }
        this.radius = width / 2;
        int centerX = getMeasuredWidth() / 2;
        throw null;
    }

    public final void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public final void setValue(float newValue) {
        // Clamps to maxValue, then animates to the fraction value / maxValue; e.g. with maxValue
        // 200, 250 becomes 200 with target 1.0, while 50 gives target 0.25.
        float maxValue = this.maxValue;
        if (newValue > maxValue) {
            newValue = maxValue;
        }
        this.value = newValue;
        float startValue2 = this.startValue;
        float toValue = newValue / maxValue;
        long duration = this.waveAnimTime;
        // Nothing animates when both ends are zero, though value has already been stored.
        if (startValue2 == 0.0f && toValue == 0.0f) {
            return;
        }
        ValueAnimator valueAnimator = this.valueAnimator;
        // An earlier animation is cancelled before its reference is replaced.
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        ValueAnimator valueAnimator2 = ValueAnimator.ofFloat(startValue2, toValue);
        this.valueAnimator = valueAnimator2;
        if (valueAnimator2 != null) {
            valueAnimator2.setDuration(duration);
        }
        ValueAnimator valueAnimator3 = this.valueAnimator;
        if (valueAnimator3 != null) {
            valueAnimator3.addUpdateListener(new AnimationUpdateListener2(this, 6));
        }
        ValueAnimator valueAnimator4 = this.valueAnimator;
        if (valueAnimator4 != null) {
            valueAnimator4.start();
        }
    }

    public final void setWaveAnimTime(long j) {
        this.waveAnimTime = j;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // Reports each touch under the tag "bolts" before normal dispatch; the dispatch result is
        // returned unchanged.
        DetectTouchUtils.viewOnTouch("bolts", this, me);
        return super.dispatchTouchEvent(me);
    }
}
