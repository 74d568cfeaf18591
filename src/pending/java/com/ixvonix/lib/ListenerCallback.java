/*
 * Callback object carrying an owner, a key and a start and end time, and implementing two listener
 * interfaces.
 */
package com.ixvonix.lib;

public final class ListenerCallback implements com.applovin.impl.gc.a, ListenerRegistry.EventListener2 {
    public final Object owner;
    public final String key;
    public final long startTime;
    public final long endTime;

    public ListenerCallback(Object owner, String key, long startTime, long endTime) {
        this.owner = owner;
        this.key = key;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void a(Object obj) {
        // The owner and the argument are cast to the target's parameter types, so a mismatch
        // throws ClassCastException; the key and times pass through unchanged.
        com.applovin.impl.r0.q((com.applovin.impl.s0.a) owner, key, startTime, endTime, (com.applovin.impl.s0) obj);
    }

    @Override
    public final void invoke(Object obj) {
        ((PlayerAnalyticsListener) obj).getClass();
    }
}
