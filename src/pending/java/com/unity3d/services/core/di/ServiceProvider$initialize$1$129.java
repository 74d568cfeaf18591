/*
 * Registry factory for the AndroidOmInteraction slot. On each invoke it resolves two services,
 * both keyed by class with an empty name, and wraps them in a new instance, so nothing is cached
 * between calls.
 */
package com.unity3d.services.core.di;

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository;
import com.unity3d.ads.core.domain.SendDiagnosticEvent;
import com.unity3d.ads.core.domain.om.AndroidOmInteraction;
import com.unity3d.ads.core.domain.om.AndroidOmStartSession;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Returns an AndroidOmStartSession built from the open measurement repository and
 * SendDiagnosticEvent, both resolved fresh on each invoke.
 */
final class ServiceProvider$initialize$1$129 extends Lambda<AndroidOmInteraction> implements Function0<AndroidOmInteraction> {
    /**
     * super(0) declares zero parameters to match Function0. Only the registry is captured here; no
     * service is looked up until invoke runs.
     */
    public ServiceProvider$initialize$1$129(ServicesRegistry servicesRegistry) {
        super(0);
        this.$this_registry = servicesRegistry;
    }

    @NotNull
    @Override
    public final AndroidOmInteraction invoke() {
        // The lookups run in sequence, so if the repository lookup or its cast throws,
        // SendDiagnosticEvent is never resolved and no session object is built.
        Object service = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(OpenMeasurementRepository.class)));
        OpenMeasurementRepository openMeasurementRepository = (OpenMeasurementRepository) service;
        Object service2 = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(SendDiagnosticEvent.class)));
        // Constructor order is the repository first, then the diagnostic sender.
        return new AndroidOmStartSession(openMeasurementRepository, (SendDiagnosticEvent) service2);
    }
    /**
     * Read only by invoke, and set once by the constructor.
     */
    public final ServicesRegistry $this_registry;
}
