/*
 * Touch listener that forwards each touch to one of two static handlers, chosen by the type given
 * at construction. Type 0 passes the target as an InMobiAdActivity, and any other type passes it
 * as an n3.
 */
package com.ixvonix.lib;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.inmobi.ads.rendering.InMobiAdActivity;

public final class DispatchingTouchListener implements View.OnTouchListener {
    public final int type;
    public final KeyEvent.Callback target;

    public DispatchingTouchListener(KeyEvent.Callback callback, int i) {
        this.type = i;
        this.target = callback;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The cast runs on every touch, so a target of the wrong class for its type fails with
        // ClassCastException only when a touch arrives.
        switch (this.type) {
            case 0:
                KeyEvent.Callback callback = this.target;
                return InMobiAdActivity.a((InMobiAdActivity) callback, view, motionEvent);
            default:
                KeyEvent.Callback callback2 = this.target;
                return com.inmobi.media.n3.c((com.inmobi.media.n3) callback2, view, motionEvent);
        }
    }
}
