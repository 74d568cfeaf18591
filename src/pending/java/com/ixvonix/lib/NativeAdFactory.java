/*
 * Acts as a five-argument Kotlin function that builds a NativeAdController. The arguments supply
 * the context, event service, bid, link handler and a load argument, while the view provider,
 * visibility tracker and persistent HTTP request come from fields set at construction. Each
 * argument and each captured dependency is null-checked before the controller is created, so a
 * missing one throws instead of producing a half-wired controller.
 */
package com.ixvonix.lib;

import android.content.Context;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NativeAdFactory extends Lambda implements Function5 {

    @Override
    public final Object invoke(
        final Object p1,
        final Object p2,
        final Object p3,
        final Object p4,
        final Object p5
    ) {
        // Arguments arrive untyped and are cast by position; passing them in another order fails
        // with ClassCastException.
        final Context context = (Context) p1;
        final CustomUserEventService customUsrEvtSrv = (CustomUserEventService) p2;
        final com.moloco.sdk.internal.ortb.model.b bid = (com.moloco.sdk.internal.ortb.model.b) p3;
        final ExternalLinkHandler externalLinkHandler = (ExternalLinkHandler) p4;
        final AdLoadArgument unusedArgument = (AdLoadArgument) p5;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(customUsrEvtSrv, "customUsrEvtSrv");
        Intrinsics.checkNotNullParameter(bid, "bid");
        Intrinsics.checkNotNullParameter(externalLinkHandler, "externalLinkHandler");
        Intrinsics.checkNotNullParameter(unusedArgument, "<anonymous parameter 4>");
        // The result of the bid's a() is passed to the controller as its adm string and must be
        // non-null.
        final String adm = bid.a();
        final NativeAdViewProvider nativeAdViewProvider = this.adEventHandler.viewProvider;
        final ViewVisibilityTracker visibilityTracker = this.visibilityTracker;
        final PersistentHttpRequest persistentHttpRequest = this.persistentHttpRequest;
        // The default impression URL transformer is used every time; this factory offers no way to
        // supply another.
        final ImpressionTrackingUrlTransformer.Default transformer = ImpressionTrackingUrlTransformer.DEFAULT;
        Intrinsics.checkNotNullParameter(adm, "adm");
        Intrinsics.checkNotNullParameter(nativeAdViewProvider, "nativeAdViewProvider");
        Intrinsics.checkNotNullParameter(visibilityTracker, "viewVisibilityTracker");
        Intrinsics.checkNotNullParameter(persistentHttpRequest, "persistentHttpRequest");
        Intrinsics.checkNotNullParameter(transformer, "impressionTrackingUrlTransformer");
        return new NativeAdController(
                context, customUsrEvtSrv, adm, nativeAdViewProvider, visibilityTracker, externalLinkHandler, persistentHttpRequest, transformer);
    }

    public final NativeAdSpec.ViewConfig adEventHandler;

    public final ViewVisibilityTracker visibilityTracker;

    public final PersistentHttpRequest persistentHttpRequest;

    public NativeAdFactory(final NativeAdSpec.ViewConfig adEventHandler, final VisibilityTrackerImpl viewVisibilityTracker, final PersistentHttpRequest persistentHttpRequest) {
        // 5 is the declared arity of the Kotlin lambda, matching the five invoke parameters.
        super(5);
        this.adEventHandler = adEventHandler;
        this.visibilityTracker = viewVisibilityTracker;
        this.persistentHttpRequest = persistentHttpRequest;
    }
}
