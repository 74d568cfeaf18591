package com.ixvonix.lib;

import android.view.MotionEvent;
import android.view.View;

import com.norsalix.art.activity.HalloweenPromotionStoreActivity;

/**
 * One listener class serves several views, chosen by mode; every mode swallows the touch.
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
            case 2: {
                //** Consume the touch event.
                int flag = HalloweenPromotionStoreActivity.DEFAULT_FLAG;
                return true;
            }
            default: {
                //** Consume the touch event.
                return true;
            }
        }
    }
}
