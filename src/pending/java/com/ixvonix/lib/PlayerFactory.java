/*
 * Provider that builds a new media object on each get, chosen by mode. Mode 0 returns a
 * DefaultMediaSourceFactory made from a DefaultDataSource.Factory and a DefaultExtractorsFactory,
 * both built from the stored context. Any other mode returns ExoPlayer.Builder.j(context).
 */
package com.ixvonix.lib;

import android.content.Context;

import io.bidmachine.media3.exoplayer.ExoPlayer;

public final class PlayerFactory implements Provider {
    public final Context context;
    public final int mode;

    public PlayerFactory(Context context, int i) {
        this.mode = i;
        this.context = context;
    }

    @Override
    public final Object get() {
        switch (mode) {
            case 0: {
                Context context = this.context;
                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                DefaultDataSource.Factory factory = new DefaultDataSource.Factory(context);
                return new DefaultMediaSourceFactory(factory, extractorsFactory);
            }
            default: {
                return ExoPlayer.Builder.j(context);
            }
        }
    }
}
