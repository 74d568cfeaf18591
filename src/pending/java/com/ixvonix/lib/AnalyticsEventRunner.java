/*
 * ListenerSet event that forwards a stored event time and DecoderCounters to each
 * AnalyticsListener it is invoked with. It passes them to DefaultAnalyticsCollector.K when kind is
 * 0 and to DefaultAnalyticsCollector.H for any other kind. The argument is cast to
 * AnalyticsListener, so the ListenerSet this runs on must hold that type.
 */
package com.ixvonix.lib;

import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.DecoderCounters;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventRunner implements ListenerSet.Event {
    public final DecoderCounters counters;
    public final int kind;
    public final AnalyticsListener.EventTime time;

    public AnalyticsEventRunner(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters, int i) {
        this.kind = i;
        this.time = eventTime;
        this.counters = decoderCounters;
    }

    @Override // io.bidmachine.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.K(this.time, this.counters, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.H(this.time, this.counters, (AnalyticsListener) obj);
                return;
        }
    }
}
