package com.ixvonix.lib;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.Q9;
import com.norsalix.art.activity.HalloweenPromotionStoreActivity;

/**
 * One listener class serves several views, chosen by mode. Modes 0 and 1 delegate to library
 * handlers, and any other mode swallows the touch.
 */
public final class ModeTouchListener2 implements View.OnTouchListener {

    public final int mode;

    public ModeTouchListener2(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Returning true marks the event consumed, so the view's own touch handling does not run.
        switch (this.mode) {
            case 0: {
                return com.applovin.impl.adview.b.b(event, view);
            }
            case 1: {
                return Q9.a(view, event);
            }
            case 2: {
                //** Consume the touch event.
                int flag = HalloweenPromotionStoreActivity.DEFAULT_FLAG;
                return true;
            }
            default: {
                //** Consume the touch event.
                int value = DailyTaskAdapter.TodayViewHolder.DEFAULT_VALUE;
                return true;
            }
        }
    }
}
