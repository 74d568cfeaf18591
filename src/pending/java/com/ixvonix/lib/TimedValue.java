/*
 * Immutable holder that pairs a payload with two long times, startMillis and endMillis.
 */
package com.ixvonix.lib;

public final class TimedValue {
    public final Payload data;
    public final long startMillis;
    public final long endMillis;

    public TimedValue(Payload payload, long j, long j2) {
        this.data = payload;
        this.startMillis = j;
        this.endMillis = j2;
    }
}
