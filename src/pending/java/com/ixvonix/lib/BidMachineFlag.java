/*
 * Wraps one boolean, fixed at construction, for two roles. As a LazyValue, get returns
 * BidMachine.e of it. As a ListenerSet event, invoke casts each listener to Player.Listener and
 * passes it with the flag to a static call.
 */
package com.ixvonix.lib;

import io.bidmachine.BidMachine;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.utils.lazy.LazyValue;

public final class BidMachineFlag implements LazyValue, ListenerSet.Event {
    public final boolean enabled;

    public BidMachineFlag(boolean z) {
        this.enabled = z;
    }

    @Override // io.bidmachine.utils.lazy.LazyValue
    public final Object get() {
        return BidMachine.e(this.enabled);
    }

    @Override // io.bidmachine.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        io.bidmachine.media3.exoplayer.a.c.f(this.enabled, (Player.Listener) listener);
    }
}
