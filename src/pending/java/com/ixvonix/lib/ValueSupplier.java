/*
 * Supplies a value chosen by kind. Kinds 0 and 1 pass the stored MediaSource.Factory or
 * LoadControl to ExoPlayer.Builder's static i and o methods; any other kind returns the stored
 * AtomicBoolean's current value, boxed as a Boolean.
 */
package com.ixvonix.lib;

import io.bidmachine.media3.exoplayer.ExoPlayer;
import io.bidmachine.media3.exoplayer.LoadControl;
import io.bidmachine.media3.exoplayer.source.MediaSource;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ValueSupplier implements re4 {
    // selects which value get() supplies
    public final int kind;
    public final Object value;

    public ValueSupplier(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                return ExoPlayer.Builder.i((MediaSource.Factory) this.value);
            case 1:
                return ExoPlayer.Builder.o((LoadControl) this.value);
            default:
                return ((AtomicBoolean) this.value).get();
        }
    }
}
