/*
 * Touch listener that forwards every event and view to AppLovin's v9.d and returns that result as
 * the consumed flag.
 */
package com.ixvonix.lib;

import android.view.MotionEvent;
import android.view.View;

public final class ViewTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return com.applovin.impl.v9.d(event, view);
    }
}
