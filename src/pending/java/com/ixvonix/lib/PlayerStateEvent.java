/*
 * Listener-set event that hands a captured player state to each Player.Listener. It picks one of
 * four static SimpleBasePlayer dispatch methods by the type code given at construction.
 */
package com.ixvonix.lib;

import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.util.ListenerSet;

public final class PlayerStateEvent implements ListenerSet.Event {

    public final int eventType;
    public final SimpleBasePlayer.State state;

    public PlayerStateEvent(SimpleBasePlayer.State state, int type) {
        this.eventType = type;
        this.state = state;
    }

    @Override
    public final void invoke(Object listener) {
        // The cast fails if the listener set holds anything other than a Player.Listener.
        Player.Listener playerListener = (Player.Listener) listener;
        switch (this.eventType) {
            case 0:
                SimpleBasePlayer.J(this.state, playerListener);
                break;
            case 1:
                SimpleBasePlayer.h(this.state, playerListener);
                break;
            case 2:
                SimpleBasePlayer.m(this.state, playerListener);
                break;
            // Any code other than 0, 1 or 2, including negative ones, goes to k.
            default:
                SimpleBasePlayer.k(this.state, playerListener);
                break;
        }
    }
}
