/*
 * Listener-set event that passes its stored event time to each analytics listener it is invoked
 * with. Its id chooses which of two DefaultAnalyticsCollector static methods receives them.
 */
package com.ixvonix.lib;

import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventDispatch3 implements ListenerSet.Event {

    public final int id;
    public final AnalyticsListener.EventTime eventTime;

    public AnalyticsEventDispatch3(AnalyticsListener.EventTime eventTime, int id) {
        this.id = id;
        this.eventTime = eventTime;
    }

    @Override
    public final void invoke(Object obj) {
        // Only id 0 selects v; every other id, including negative ones, goes to T. The listener
        // argument is cast to AnalyticsListener.
        switch (this.id) {
            case 0:
                DefaultAnalyticsCollector.v(this.eventTime, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.T(this.eventTime, (AnalyticsListener) obj);
                return;
        }
    }
}
