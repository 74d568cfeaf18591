/*
 * Holds one media event's time, item and window index and delivers it to each listener passed to
 * invoke. The eventType chosen at construction decides the route: 0 only checks the listener, and
 * any other value forwards everything to DefaultAnalyticsCollector.C.
 */
package com.ixvonix.lib;

import io.bidmachine.media3.common.MediaItem;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventInvoker3 implements MediaEventListeners.Event2, ListenerSet.Event {
    public final int windowIndex;
    public final Object eventTime;
    public final Object mediaItem;
    public final int eventType;

    public AnalyticsEventInvoker3(Object eventTime, Object mediaItem, int windowIndex, int i) {
        this.eventType = i;
        this.eventTime = eventTime;
        this.mediaItem = mediaItem;
        this.windowIndex = windowIndex;
    }

    @Override
    public final void invoke(Object listener) {
        // In case 0, getClass throws NullPointerException for a null listener and the cast throws
        // ClassCastException for a non-Listener.
        switch (this.eventType) {
            case 0:
                ((Listener) listener).getClass();
                return;
            default:
                // The stored Objects are cast back here, so the wrong types fail only when invoke
                // runs.
                DefaultAnalyticsCollector.C((AnalyticsListener.EventTime) this.eventTime, (MediaItem) this.mediaItem, this.windowIndex, (AnalyticsListener) listener);
                return;
        }
    }
}
