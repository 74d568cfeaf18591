/*
 * Supplies a value built from a player state and playWhenReady flag that are captured at
 * construction, so get can run later and still use them. Kind 0 calls one static SimpleBasePlayer
 * helper and any other kind calls a second, both with the same two arguments.
 */
package com.ixvonix.lib;

import io.bidmachine.media3.common.SimpleBasePlayer;

public final class PlayerStateSupplier implements ValueSupplier {
    public final int kind;
    public final SimpleBasePlayer.State state;
    public final boolean playWhenReady;

    public PlayerStateSupplier(SimpleBasePlayer.State state, boolean playWhenReady, int kind) {
        this.kind = kind;
        this.state = state;
        this.playWhenReady = playWhenReady;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        SimpleBasePlayer.State state = this.state;
        boolean z = this.playWhenReady;
        switch (i) {
            case 0:
                return SimpleBasePlayer.e0(state, z);
            default:
                return SimpleBasePlayer.X(state, z);
        }
    }
}
