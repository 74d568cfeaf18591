/*
 * Produces the GetTransactionRequest service as a GetCommonTransactionRequest built around the
 * DeviceInfoRepository that the captured registry holds for that type.
 */
package com.unity3d.services.core.di;

import com.unity3d.ads.core.data.repository.DeviceInfoRepository;
import com.unity3d.ads.core.domain.events.GetCommonTransactionRequest;
import com.unity3d.ads.core.domain.events.GetTransactionRequest;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ServiceProvider$initialize$1$118 extends Lambda<GetTransactionRequest> implements Function0<GetTransactionRequest> {
    public ServiceProvider$initialize$1$118(ServicesRegistry servicesRegistry) {
        super(0);
        this.$this_registry = servicesRegistry;
    }

    @NotNull
    @Override
    public final GetTransactionRequest invoke() {
        // The lookup runs on each invoke rather than once in the constructor, so the registry
        // needs the entry only when the factory is called.
        Object service = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(DeviceInfoRepository.class)));
        return new GetCommonTransactionRequest((DeviceInfoRepository) service);
    }
    /**
     * Final reference to the registry passed in at construction.
     */
    public final ServicesRegistry $this_registry;
}
