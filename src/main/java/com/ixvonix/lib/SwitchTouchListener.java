package com.ixvonix.lib;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of the stores' loading overlay: it takes every touch, so the store behind cannot be
 * used while a purchase or an ad is loading.
 */
public final class SwitchTouchListener implements View.OnTouchListener {
    public final int mode;

    public SwitchTouchListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Returning true consumes every touch whatever the mode; mode is never read.
        return true;
    }
}
