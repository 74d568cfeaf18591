/*
 * Touch listener whose mode picks its behaviour. Mode 0 returns the result of z6.a, and every
 * other mode consumes the event by returning true.
 */
package com.ixvonix.lib;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.z6;

public final class ModeTouchListener implements View.OnTouchListener {
    public final int mode;

    public ModeTouchListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                return z6.a(view, motionEvent);
            default:
                int value = DailyTaskAdapter.TodayViewHolder.DEFAULT_VALUE;
                return true;
        }
    }
}
