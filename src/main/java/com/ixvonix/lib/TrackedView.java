/*
 * A plain View that reports each touch event to DetectTouchUtils.viewOnTouch under the tag "bolts"
 * before normal dispatch.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

public final class TrackedView extends View {
    public TrackedView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Reporting runs before super, so every event is seen whether or not dispatch consumes it.
        DetectTouchUtils.viewOnTouch("bolts", this, event);
        return super.dispatchTouchEvent(event);
    }
}
