/*
 * Provides the GetOmData service as a CommonGetOmData wrapping the OpenMeasurementRepository,
 * which the captured registry resolves each time invoke is called.
 */
package com.unity3d.services.core.di;

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository;
import com.unity3d.ads.core.domain.om.CommonGetOmData;
import com.unity3d.ads.core.domain.om.GetOmData;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ServiceProvider$initialize$1$130 extends Lambda<GetOmData> implements Function0<GetOmData> {
    public ServiceProvider$initialize$1$130(ServicesRegistry servicesRegistry) {
        super(0);
        this.$this_registry = servicesRegistry;
    }

    @NotNull
    @Override
    public final GetOmData invoke() {
        // The repository key has no name part, so an OpenMeasurementRepository registered under a
        // name is a separate entry and is not matched.
        Object service = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(OpenMeasurementRepository.class)));
        return new CommonGetOmData((OpenMeasurementRepository) service);
    }
    public final ServicesRegistry $this_registry;
}
