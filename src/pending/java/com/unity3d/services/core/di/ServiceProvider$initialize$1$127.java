/*
 * Supplies the OmFinishSession service as an AndroidOmFinishSession, built from the
 * OpenMeasurementRepository and the SendDiagnosticEvent service resolved from the captured
 * registry each time invoke runs.
 */
package com.unity3d.services.core.di;

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository;
import com.unity3d.ads.core.domain.SendDiagnosticEvent;
import com.unity3d.ads.core.domain.om.AndroidOmFinishSession;
import com.unity3d.ads.core.domain.om.OmFinishSession;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ServiceProvider$initialize$1$127 extends Lambda<OmFinishSession> implements Function0<OmFinishSession> {
    public ServiceProvider$initialize$1$127(ServicesRegistry servicesRegistry) {
        super(0);
        this.$this_registry = servicesRegistry;
    }

    @NotNull
    @Override
    public final OmFinishSession invoke() {
        // Both lookups happen inside invoke, repository first and diagnostic sender second,
        // following the constructor's parameter order.
        Object service = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(OpenMeasurementRepository.class)));
        OpenMeasurementRepository openMeasurementRepository = (OpenMeasurementRepository) service;
        Object service2 = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(SendDiagnosticEvent.class)));
        // Callers see only the OmFinishSession type; a mismatched registry entry throws
        // ClassCastException at this inline cast.
        return new AndroidOmFinishSession(openMeasurementRepository, (SendDiagnosticEvent) service2);
    }
    public final ServicesRegistry $this_registry;
}
