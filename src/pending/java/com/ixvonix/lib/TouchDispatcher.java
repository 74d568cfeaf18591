/*
 * Single touch listener whose integer type chooses which static handler receives the touch and
 * what class the stored target is cast to; the handler's boolean becomes the onTouch result.
 */
package com.ixvonix.lib;

import android.view.MotionEvent;
import android.view.View;

import com.amazon.device.ads.DTBAdMRAIDController;
import com.inmobi.ads.rendering.InMobiAdActivity;

public final class TouchDispatcher implements View.OnTouchListener {
    public final int type;
    public final Object target;

    public TouchDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (type) {
            case 0:
                return DTBAdMRAIDController.c(((DTBAdMRAIDController) target), view, motionEvent);
            case 1:
                return com.chartboost.sdk.impl.x1.a(((com.chartboost.sdk.impl.ya) target), view, motionEvent);
            case 2:
                return InMobiAdActivity.c(((InMobiAdActivity) target), view, motionEvent);
            // Any type other than 0, 1 or 2 lands here; a target that does not match the chosen
            // type's class throws ClassCastException on the first touch.
            default:
                return com.inmobi.media.n3.d((com.inmobi.media.n3) target, view, motionEvent);
        }
    }
}
