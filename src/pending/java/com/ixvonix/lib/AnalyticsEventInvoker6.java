/*
 * Carries one analytics event's payload, window index, event time and position, and replays it to
 * a listener when a listener set or group invokes it.
 */
package com.ixvonix.lib;

import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventInvoker6 implements ListenerGroup.Event, ListenerSet.Event {
    public final int eventType;
    public final Object payload;
    public final int windowIndex;
    public final long eventTime;
    public final long position;

    /**
     * Arguments arrive in a different order from the fields: windowIndex first, payload last.
     */
    public AnalyticsEventInvoker6(int windowIndex, int eventType, long eventTime, long position, Object payload) {
        this.eventType = eventType;
        this.payload = payload;
        this.windowIndex = windowIndex;
        this.eventTime = eventTime;
        this.position = position;
    }

    @Override
    public final void invoke(Object listener) {
        // Type 0 expects a PlaybackListener with an EventTime payload and drops position. Any
        // other type hands all four values to DefaultAnalyticsCollector.r. A mismatched listener
        // or payload fails with ClassCastException.
        switch (eventType) {
            case 0:
                {
                    PlaybackListener.EventTime time = (PlaybackListener.EventTime) this.payload;
                    int windowIndex = this.windowIndex;
                    long eventTime = this.eventTime;
                    ((PlaybackListener) listener).onEvent(time, windowIndex, eventTime);
                    return;
                }
            default:
                DefaultAnalyticsCollector.r((AnalyticsListener.EventTime) this.payload, this.windowIndex, this.eventTime, position,
                        (AnalyticsListener) listener);
                return;
        }
    }
}
