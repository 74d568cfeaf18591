/*
 * Adapts one stored target and boolean to two callback interfaces. Each callback casts the target
 * and its argument to the types a static method expects, then forwards all three values.
 */
package com.ixvonix.lib;

import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventInvoker5 implements com.applovin.impl.gc.a, ListenerSet.Event {
    public final boolean flag;
    public final Object target;

    public AnalyticsEventInvoker5(Object obj, boolean z) {
        this.target = obj;
        this.flag = z;
    }

    @Override // com.applovin.impl.gc.a
    public final void a(Object obj) {
        // The target is cast to a different type in each method, so an instance only works for the
        // callback whose cast matches its target; the other callback throws ClassCastException.
        com.applovin.impl.r0.S((com.applovin.impl.s0.a) this.target, this.flag, (com.applovin.impl.s0) obj);
    }

    @Override // io.bidmachine.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        DefaultAnalyticsCollector.j((AnalyticsListener.EventTime) this.target, this.flag, (AnalyticsListener) obj);
    }
}
