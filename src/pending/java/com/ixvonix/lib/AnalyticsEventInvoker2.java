/*
 * Carries a source object and a volume value to a listener, with behavior chosen by kind.
 */
package com.ixvonix.lib;

import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventInvoker2 implements Invoker.EventListener2, ListenerSet.Event {
    public final int kind;
    public final Object source;
    public final float volume;

    /**
     * For any non-zero kind, source must be an AnalyticsListener.EventTime and the invoked object
     * an AnalyticsListener, or the casts in invoke throw ClassCastException.
     */
    public AnalyticsEventInvoker2(Object obj, float f2, int i2) {
        this.kind = i2;
        this.source = obj;
        this.volume = f2;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ListenerTarget listenerTarget = (ListenerTarget) obj;
                return;
            default:
                // Passes the stored event time, the volume and the listener to
                // DefaultAnalyticsCollector.I.
                DefaultAnalyticsCollector.I((AnalyticsListener.EventTime) this.source, this.volume, (AnalyticsListener) obj);
                return;
        }
    }
}
