/*
 * Routes a platform back-invoked event to one of three handlers picked by kind at construction.
 * Kind 0 runs a Runnable, kind 1 calls InMobiAdActivity.a, and any other kind calls
 * FullScreenActivity.a.
 */
package com.ixvonix.lib;

import android.window.OnBackInvokedCallback;

import com.inmobi.ads.rendering.InMobiAdActivity;

import io.bidmachine.rendering.ad.fullscreen.FullScreenActivity;

public final class BackInvokeDispatcher implements OnBackInvokedCallback {

    public final int kind;
    public final Object target;

    public BackInvokeDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onBackInvoked() {
        // The target must be of the type the chosen kind casts to, or a ClassCastException is
        // thrown.
        switch (this.kind) {
            case 0:
                ((Runnable) this.target).run();
                return;
            case 1:
                InMobiAdActivity.a((InMobiAdActivity) this.target);
                return;
            default:
                FullScreenActivity.a((FullScreenActivity) this.target);
        }
    }
}
