/*
 * Supplier bound to one SimpleBasePlayer.State that, on every get, returns
 * SimpleBasePlayer.y(state) when kind is 0 and SimpleBasePlayer.O(state) for any other kind.
 */
package com.ixvonix.lib;

import io.bidmachine.media3.common.SimpleBasePlayer;

public final class PlayerStateSupplier2 implements Supplier {
    public final int kind;
    public final SimpleBasePlayer.State state;

    public PlayerStateSupplier2(SimpleBasePlayer.State state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return SimpleBasePlayer.y(this.state);
            default:
                return SimpleBasePlayer.O(this.state);
        }
    }
}
