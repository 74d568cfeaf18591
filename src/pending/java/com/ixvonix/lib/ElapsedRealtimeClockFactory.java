/*
 * A factory whose get() returns a new ElapsedRealtimeClock each time; InstanceHolder supplies one
 * shared factory.
 */
package com.ixvonix.lib;

public final class ElapsedRealtimeClockFactory
implements ObjectFactory {
    @Override
    public final Object get() {
        return new ElapsedRealtimeClock();
    }

    public static final class InstanceHolder {
        public static final ElapsedRealtimeClockFactory INSTANCE = new ElapsedRealtimeClockFactory();
    }
}
