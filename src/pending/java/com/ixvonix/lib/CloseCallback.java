/*
 * Zero-argument Kotlin function that forwards a close event to the owning ad's current callback.
 * invoke reads adCallback at call time, so it reaches whatever show last stored and does nothing
 * while none is set. It always returns Unit.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CloseCallback extends Lambda implements Function0 {

    public final FullscreenAd owner;

    public CloseCallback(FullscreenAd owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        AdCallback adCallback = this.owner.adCallback;
        if (adCallback != null) {
            adCallback.onClose();
        }
        return Unit.INSTANCE;
    }
}
