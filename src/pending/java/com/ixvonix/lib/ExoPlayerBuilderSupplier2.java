/*
 * Provider that builds a value from the stored renderers factory on each get call: mode 0 goes
 * through ExoPlayer.Builder.e, and any other mode through ExoPlayer.Builder.u.
 */
package com.ixvonix.lib;

import io.bidmachine.media3.exoplayer.ExoPlayer;
import io.bidmachine.media3.exoplayer.RenderersFactory;

public final class ExoPlayerBuilderSupplier2 implements Provider {
    public final int mode;
    public final RenderersFactory renderersFactory;

    public ExoPlayerBuilderSupplier2(RenderersFactory renderersFactory2, int i) {
        this.mode = i;
        this.renderersFactory = renderersFactory2;
    }

    @Override
    public final Object get() {
        // Mode is final, so a given instance always takes the same branch.
        switch (this.mode) {
            case 0:
                return ExoPlayer.Builder.e(this.renderersFactory);
            default:
                return ExoPlayer.Builder.u(this.renderersFactory);
        }
    }
}
