/*
 * Produces a GetDiagnosticEventRequest wired with the GetSharedDataTimestamps service, which the
 * captured registry resolves on each invoke.
 */
package com.unity3d.services.core.di;

import com.unity3d.ads.core.domain.GetSharedDataTimestamps;
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ServiceProvider$initialize$1$120 extends Lambda<GetDiagnosticEventRequest> implements Function0<GetDiagnosticEventRequest> {
    public ServiceProvider$initialize$1$120(ServicesRegistry servicesRegistry) {
        super(0);
        this.$this_registry = servicesRegistry;
    }

    @NotNull
    @Override
    public final GetDiagnosticEventRequest invoke() {
        // A wrongly typed entry under this key throws ClassCastException at the cast on the next
        // line, and no request object is created.
        Object service = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(GetSharedDataTimestamps.class)));
        return new GetDiagnosticEventRequest((GetSharedDataTimestamps) service);
    }
    public final ServicesRegistry $this_registry;
}
