/*
 * Wraps a view through TouchFrameBase and reports every touch event to DetectTouchUtils before
 * normal dispatch.
 */
package com.ixvonix.lib;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

@SuppressLint("ViewConstructor")
public final class TouchTrackingView extends TouchFrameBase implements ViewWrapper {

    public TouchTrackingView(View view) {
        super(view);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Reporting happens before the event reaches the view hierarchy. The dispatch result is
        // returned unchanged.
        DetectTouchUtils.viewOnTouch("bolts", this, ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
