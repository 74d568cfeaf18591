/*
 * Listener-set event that applies a stored player state to each listener it is invoked with,
 * through one of six static SimpleBasePlayer helpers picked by type. The state is fixed at
 * construction, so every listener invoked with this event gets the same state object.
 */
package com.ixvonix.lib;

import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.util.ListenerSet;

public final class PlayerStateEvent2 implements ListenerSet.Event {

    public final int type;
    public final SimpleBasePlayer.State state;

    public PlayerStateEvent2(SimpleBasePlayer.State state, int type) {
        this.type = type;
        this.state = state;
    }

    @Override
    public final void invoke(Object o) {
        switch (type) {
            case 0:
                // The argument must be a Player.Listener or the cast throws ClassCastException.
                SimpleBasePlayer.r(state, (Player.Listener)o);
                return;
            case 1:
                SimpleBasePlayer.c(state, (Player.Listener)o);
                return;
            case 2:
                SimpleBasePlayer.q(state, (Player.Listener)o);
                return;
            case 3:
                SimpleBasePlayer.S(state, (Player.Listener)o);
                return;
            case 4:
                SimpleBasePlayer.F(state, (Player.Listener)o);
                return;
            // Types 0 to 4 have their own helpers; any other value, including negatives, uses this
            // one.
            default:
                SimpleBasePlayer.k0(state, (Player.Listener)o);
        }

    }
}
