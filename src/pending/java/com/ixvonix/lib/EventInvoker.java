/*
 * Listener-set event carrying an event time, window index and position, applied to each listener
 * it is invoked on in a way chosen by the event type given at construction.
 */
package com.ixvonix.lib;

import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class EventInvoker implements ListenerSet.Event, ListenerRegistry.EventListener2 {
    public final int eventType;
    public final Object eventTime;
    public final long positionMs;
    public final int windowIndex;

    public EventInvoker(Object eventTime, int windowIndex, int eventType, long positionMs) {
        this.eventType = eventType;
        this.eventTime = eventTime;
        this.positionMs = positionMs;
        this.windowIndex = windowIndex;
    }

    @Override // io.bidmachine.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        switch (this.eventType) {
            // Type 0 only casts the listener to Listener and checks it is non-null, doing nothing
            // else.
            case 0:
                ((Listener) listener).getClass();
                return;
            default:
                // The stored event time must be an AnalyticsListener.EventTime and the listener an
                // AnalyticsListener, or this throws ClassCastException.
                DefaultAnalyticsCollector.N((AnalyticsListener.EventTime) this.eventTime, this.windowIndex, this.positionMs, (AnalyticsListener) listener);
                return;
        }
    }
}
