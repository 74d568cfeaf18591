/*
 * Adapter that stands in for several callback interfaces, keeping three captured objects and
 * forwarding them, with the callback's own argument, to a matching helper. kind chooses the helper
 * only in invoke and a; call, accept and get ignore it.
 */
package com.ixvonix.lib;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.g;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.buildlight.VastTreeBuilder;
import com.smaato.sdk.video.vast.parser.ParseResult;

import io.bidmachine.NetworkAdUnit;
import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.media3.exoplayer.source.LoadEventInfo;
import io.bidmachine.media3.exoplayer.source.MediaLoadData;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class DispatchingCallback3 implements com.applovin.impl.fi.a, MediaEventListeners.Event2, NonNullConsumer, Callback5, LazyValue, ListenerSet.Event {
    /**
     * In invoke, 2 selects the listener-target case and any other value the analytics forward. In
     * a, 0 selects method d and any other value selects c.
     */
    public final int kind;
    public final Object target;
    public final Object secondary;
    public final Object tertiary;

    public DispatchingCallback3(int kind, Object target, Object secondary, Object tertiary) {
        this.kind = kind;
        this.target = target;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Routes a list result through the scheduler's main handler, so the chosen callback runs on
     * that handler's thread.
     */
    @Override
    public final void call(Object o) {
        DownloadScheduler scheduler = (DownloadScheduler) this.target;
        Callback5 onFailure = (Callback5) this.secondary;
        Callback5 onSuccess = (Callback5) this.tertiary;
        List result = (List) o;
        Intrinsics.checkNotNullParameter(scheduler, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        // An empty list posts the secondary callback alone. Otherwise only the first pair counts:
        // a second part other than ContentMode.NONE goes to the secondary callback, and NONE goes
        // to the tertiary one.
        if (!result.isEmpty()) {
            Pair2 first = (Pair2) CollectionsKt.first(result);
            if (first.second != ContentMode.NONE) {
                scheduler.mainHandler.post(new CallbackDispatcher(18, onFailure, first));
            } else {
                scheduler.mainHandler.post(new ActionRunnable6(10, onSuccess, first));
            }
        } else {
            scheduler.mainHandler.post(new UiTaskRunnable(onFailure, 24));
        }
    }

    @Override
    public final void invoke(Object o) {
        switch (kind) {
            case 2:
                ((ListenerTarget) o).getClass();
                return;
            default:
                // Sends one captured load event, with its time, info and media data, to the
                // listener passed in, so each listener of a set gets the same event.
                DefaultAnalyticsCollector.g((AnalyticsListener.EventTime) this.target, (LoadEventInfo) secondary, (MediaLoadData) tertiary, (AnalyticsListener) o);
                return;
        }
    }

    @Override
    public final void a(Object o) {
        switch (kind) {
            case 0:
                MediationServiceImpl.d((MediationServiceImpl) target, (com.applovin.impl.fe) secondary, (com.applovin.impl.mediation.ads.a.a_2) tertiary, (String) o);
                return;
            default:
                MediationServiceImpl.c((MediationServiceImpl) target, (g) secondary, (com.applovin.impl.fi) tertiary, (String) o);
                return;
        }
    }

    @Override
    public final void accept(Object o) {
        // Passes the parse result on together with the captured builder, consumer and logger.
        VastTreeBuilder.b((VastTreeBuilder) target, (NonNullConsumer) secondary, (Logger) tertiary, (ParseResult) o);
    }

    @Override
    public final Object get() {
        // Builds the value only when get is called, from the captured provider, ad unit and
        // internal ad.
        return NetworkAdProvider.provide((NetworkAdProvider) target, (NetworkAdUnit) secondary, (InternalAd) tertiary);
    }
}
