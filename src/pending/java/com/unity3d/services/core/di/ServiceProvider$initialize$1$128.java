/*
 * Supplies the OmImpressionOccurred service as an AndroidOmImpressionOccurred, wired with the same
 * two dependency types as the finish-session factory in this document: the
 * OpenMeasurementRepository and the SendDiagnosticEvent service.
 */
package com.unity3d.services.core.di;

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository;
import com.unity3d.ads.core.domain.SendDiagnosticEvent;
import com.unity3d.ads.core.domain.om.AndroidOmImpressionOccurred;
import com.unity3d.ads.core.domain.om.OmImpressionOccurred;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ServiceProvider$initialize$1$128 extends Lambda<OmImpressionOccurred> implements Function0<OmImpressionOccurred> {
    public ServiceProvider$initialize$1$128(ServicesRegistry servicesRegistry) {
        super(0);
        this.$this_registry = servicesRegistry;
    }

    @NotNull
    @Override
    public final OmImpressionOccurred invoke() {
        // Resolved on each invoke, in constructor order: the repository first, then the diagnostic
        // sender.
        Object service = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(OpenMeasurementRepository.class)));
        OpenMeasurementRepository openMeasurementRepository = (OpenMeasurementRepository) service;
        Object service2 = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(SendDiagnosticEvent.class)));
        // The concrete class stays hidden behind the OmImpressionOccurred return type; a wrongly
        // typed entry throws ClassCastException at this cast.
        return new AndroidOmImpressionOccurred(openMeasurementRepository, (SendDiagnosticEvent) service2);
    }
    public final ServicesRegistry $this_registry;
}
