/*
 * Renderer subclass that links a fullscreen MRAID renderer back to its FullscreenAd. The
 * constructor passes the markup, callbacks and configs to the base class. d releases the
 * renderer's content from MraidActivity, moves the state from 4 to 2 when it is 4, and clears the
 * owner's loadedState.
 */
package com.ixvonix.lib;

import android.content.Context;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity;

public final class FullscreenRenderer extends com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.f {

    public final FullscreenAd owner;

    public FullscreenRenderer(String adm, ViewConfig viewConfig, FullscreenAd owner, Context context, CloseCallback closeCallback, ErrorHandler onError, AdWebViewConfig options, MraidConfig mraidConfig) {
        super(context, adm, 2, closeCallback, onError, options, viewConfig, false, mraidConfig);
        this.owner = owner;
    }

    @Override
    public final void d() {
        MraidConfig mraidConfig = MraidActivity.c;
        MraidActivity.a.a(this.p);
        // b(2) runs only when n is 4; any other value of n is left as it is.
        if (n == 4) {
            b(2);
        }
        MutableStateValue loadedState = this.owner.loadedState;
        Boolean bool = Boolean.FALSE;
        loadedState.setValue(bool);
    }
}
