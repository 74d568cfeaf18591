/*
 * A ListenerSet event that carries one SimpleBasePlayer state and an event type. When invoked for
 * a listener, it passes both to one of five static SimpleBasePlayer methods chosen by type: 0 to 3
 * each pick one, and any other value picks the fifth. The listener must be a Player.Listener, or
 * the cast throws ClassCastException.
 */
package com.ixvonix.lib;

import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.util.ListenerSet;

public final class PlayerStateEvent4 implements ListenerSet.Event {
   public final int eventType;
   public final SimpleBasePlayer.State state;

   public PlayerStateEvent4(SimpleBasePlayer.State state, int eventType) {
      this.eventType = eventType;
      this.state = state;
   }

   @Override
   public final void invoke(Object listener) {
      int eventType = this.eventType;
      SimpleBasePlayer.State state = this.state;
      switch (eventType) {
         case 0:
            SimpleBasePlayer.g(state, (Player.Listener) listener);
            return;
         case 1:
            SimpleBasePlayer.P(state, (Player.Listener) listener);
            return;
         case 2:
            SimpleBasePlayer.N(state, (Player.Listener) listener);
            return;
         case 3:
            SimpleBasePlayer.f0(state, (Player.Listener) listener);
            return;
         default:
            SimpleBasePlayer.C(state, (Player.Listener) listener);
            return;
      }
   }
}
