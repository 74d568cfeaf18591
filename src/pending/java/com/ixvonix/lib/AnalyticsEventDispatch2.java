/*
 * Delivers one media-load analytics event to each listener of a ListenerSet, carrying the event
 * time and load data as fixed state. The eventKind picks which of two static
 * DefaultAnalyticsCollector routines receives that state together with the listener.
 */
package com.ixvonix.lib;

import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.media3.exoplayer.source.MediaLoadData;

public final class AnalyticsEventDispatch2 implements ListenerSet.Event
{
    /**
     * 0 selects DefaultAnalyticsCollector.t; every other value selects c.
     */
    public final int eventKind;
    public final AnalyticsListener.EventTime eventTime;
    public final MediaLoadData loadData;

    public AnalyticsEventDispatch2(final AnalyticsListener.EventTime eventTime, final MediaLoadData loadData, final int eventKind) {
        this.eventKind = eventKind;
        this.eventTime = eventTime;
        this.loadData = loadData;
    }
    
    /**
     * Called once per listener; o is cast to AnalyticsListener, so any other object throws
     * ClassCastException.
     */
    @Override
    public final void invoke(final Object o) {
        switch (this.eventKind) {
            case 0: {
                DefaultAnalyticsCollector.t(this.eventTime, this.loadData, (AnalyticsListener)o);
                break;
            }
            default: {
                DefaultAnalyticsCollector.c(this.eventTime, this.loadData, (AnalyticsListener)o);
                break;
            }
        }
    }
}
