/*
 * Event callback whose kind picks the action applied to each listener it is invoked with. Kind 0
 * only calls getClass on the target, which throws NullPointerException for a null target. Any
 * other kind passes the stored event time, both int values and the listener to
 * DefaultAnalyticsCollector.g0.
 */
package com.ixvonix.lib;

import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class ListenerEventInvoker implements ListenerEvents.EventListener2, ListenerSet.Event {
    public final int kind;
    public final Object payload;
    public final int firstValue;
    public final int secondValue;

    public ListenerEventInvoker(int firstValue, int secondValue, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((EventTarget) obj).getClass();
                return;
            default:
                DefaultAnalyticsCollector.g0((AnalyticsListener.EventTime) this.payload, this.firstValue, this.secondValue, (AnalyticsListener) obj);
                return;
        }
    }
}
