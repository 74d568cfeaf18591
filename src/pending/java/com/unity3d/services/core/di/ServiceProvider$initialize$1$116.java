/*
 * Assembles an EventObservers bundle from the operative, diagnostic and transaction observers
 * found in the captured registry. The observers are resolved rather than built here, so whichever
 * factories the registry holds for those three types decide how each one is made, including the
 * DiagnosticEventObserver factory in this document.
 */
package com.unity3d.services.core.di;

import com.unity3d.ads.core.domain.events.DiagnosticEventObserver;
import com.unity3d.ads.core.domain.events.EventObservers;
import com.unity3d.ads.core.domain.events.OperativeEventObserver;
import com.unity3d.ads.core.domain.events.TransactionEventObserver;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ServiceProvider$initialize$1$116 extends Lambda<EventObservers> implements Function0<EventObservers> {
    public ServiceProvider$initialize$1$116(ServicesRegistry servicesRegistry) {
        super(0);
        this.$this_registry = servicesRegistry;
    }

    @NotNull
    @Override
    public final EventObservers invoke() {
        // Resolved at invoke time, in the order the EventObservers constructor takes them.
        Object service = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(OperativeEventObserver.class)));
        OperativeEventObserver operativeEventObserver = (OperativeEventObserver) service;
        Object service2 = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(DiagnosticEventObserver.class)));
        DiagnosticEventObserver diagnosticEventObserver = (DiagnosticEventObserver) service2;
        Object service3 = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(TransactionEventObserver.class)));
        // The third lookup is cast inline; a mismatched entry throws ClassCastException before the
        // bundle is created.
        return new EventObservers(operativeEventObserver, diagnosticEventObserver, (TransactionEventObserver) service3);
    }
    /**
     * Registry captured at construction and read on each invoke.
     */
    public final ServicesRegistry $this_registry;

}
