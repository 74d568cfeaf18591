/*
 * Supplies a value built from one MediaSource.Factory: kind 0 returns ExoPlayer.Builder.q for it
 * and any other kind returns ExoPlayer.Builder.b, with a fresh call on every get.
 */
package com.ixvonix.lib;

import io.bidmachine.media3.exoplayer.ExoPlayer;
import io.bidmachine.media3.exoplayer.source.MediaSource;

public final class ExoPlayerBuilderSupplier implements Provider {
    public final int kind;
    public final MediaSource.Factory factory;

    public ExoPlayerBuilderSupplier(MediaSource.Factory factory, int i) {
        this.kind = i;
        this.factory = factory;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return ExoPlayer.Builder.q(this.factory);
            default:
                return ExoPlayer.Builder.b(this.factory);
        }
    }
}
