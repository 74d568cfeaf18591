/*
 * Listener event that applies one of four static SimpleBasePlayer notifications to each listener,
 * passing the captured state; kind selects the notification.
 */
package com.ixvonix.lib;

import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.util.ListenerSet;

public final class PlayerStateEvent3 implements ListenerSet.Event {
    public final int kind;
    public final SimpleBasePlayer.State state;

    public PlayerStateEvent3(SimpleBasePlayer.State state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final void invoke(Object listener) {
        // Kinds 0, 1 and 2 select p, g0 and E; any other kind falls back to b. The listener must
        // be a Player.Listener or the cast throws.
        switch (kind) {
            case 0:
                SimpleBasePlayer.p(state, (Player.Listener) listener);
                return;
            case 1:
                SimpleBasePlayer.g0(state, (Player.Listener) listener);
                return;
            case 2:
                SimpleBasePlayer.E(state, (Player.Listener) listener);
                return;
            default:
                SimpleBasePlayer.b(state, (Player.Listener) listener);
                return;
        }
    }
}
