/*
 * Event object that holds an event time, a boolean and a window index and hands them, with the
 * listener passed in, to a static helper. Through invoke, type 1 only casts the listener; every
 * other type passes the three values to a static helper of the default analytics collector. The
 * method a ignores type and casts the same fields to other types before its static call. The event
 * time field is untyped, so each path casts it to the type it needs, and an object built for one
 * path throws ClassCastException on the other.
 */
package com.ixvonix.lib;

import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventDispatch implements com.applovin.impl.gc.a, EventListeners.EventListener2, ListenerSet.Event {

    public final int type;

    public final Object eventTime;

    public final boolean flag;

    public final int windowIndex;

    public AnalyticsEventDispatch(Object eventTime, boolean flag, int windowIndex, int type) {
        this.type = type;
        this.eventTime = eventTime;
        this.flag = flag;
        this.windowIndex = windowIndex;
    }

    @Override
    public final void invoke(Object o) {
        switch (type) {
            case 1:
                Listener listener = (Listener)o;
                listener.getClass();
                break;
            default:
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime)this.eventTime;
                boolean value = flag;
                int index = windowIndex;
                AnalyticsListener analyticsListener = (AnalyticsListener)o;
                // The helper takes the index before the boolean, the reverse of the field order.
                DefaultAnalyticsCollector.b0(eventTime, index, value, analyticsListener);
        }

    }

    @Override
    public final void a(Object o) {
        com.applovin.impl.s0.a source = (com.applovin.impl.s0.a)eventTime;
        boolean value = flag;
        int index = windowIndex;
        com.applovin.impl.s0 target = (com.applovin.impl.s0)o;
        // Here the boolean comes before the index.
        com.applovin.impl.r0.y(source, value, index, target);
    }
}
