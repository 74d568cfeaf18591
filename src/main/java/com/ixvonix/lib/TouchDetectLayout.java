/*
 * ConstraintLayout that passes every touch event it dispatches to DetectTouchUtils before normal
 * dispatch. It holds an optional Listener, which the code shown here stores and returns but never
 * calls.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.Nullable;

public final class TouchDetectLayout extends ConstraintLayout {
    @Nullable
    public Listener listener;

    public interface Listener {

    }

    public TouchDetectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Nullable
    public final Listener getListener() {
        return listener;
    }

    public final void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // Reporting runs before super, so it sees the event whether or not a child later consumes
        // it.
        DetectTouchUtils.viewOnTouch("bolts", this, me);
        return super.dispatchTouchEvent(me);
    }

    public final int getStatus() {
        // Returns 0 in every case.
        return 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        // Since 1 == 0 is false, measurement always reaches ConstraintLayout's own logic.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
