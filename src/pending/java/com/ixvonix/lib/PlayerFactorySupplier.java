/*
 * Provider that casts the stored source to the type its mode needs: 0 reads a PlayerHolder's
 * player, 1 and 2 pass a BandwidthMeter or RenderersFactory to ExoPlayer.Builder.c or h, and any
 * other mode passes a Class to DefaultMediaSourceFactory.a.d.
 */
package com.ixvonix.lib;

import io.bidmachine.media3.exoplayer.ExoPlayer;
import io.bidmachine.media3.exoplayer.RenderersFactory;
import io.bidmachine.media3.exoplayer.source.DefaultMediaSourceFactory;
import io.bidmachine.media3.exoplayer.upstream.BandwidthMeter;

public final class PlayerFactorySupplier implements Provider {
    public final int mode;

    public PlayerFactorySupplier(Object obj, int i) {
        this.mode = i;
        this.source = obj;
    }

    @Override
    public final Object get() {
        int i = this.mode;
        if (i == 0) {
            return ((PlayerHolder) this.source).player;
        }
        if (i == 1) {
            return ExoPlayer.Builder.c((BandwidthMeter) this.source);
        }
        if (i == 2) {
            return ExoPlayer.Builder.h((RenderersFactory) this.source);
        }
        // A source of the wrong type for its mode fails its cast with ClassCastException when get
        // is called, not at construction.
        return DefaultMediaSourceFactory.a.d((Class) this.source);
    }

    public final Object source;
}
