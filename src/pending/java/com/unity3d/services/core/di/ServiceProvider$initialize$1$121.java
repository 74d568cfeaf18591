/*
 * Builds a GetOperativeEventApi from an OperativeEventRepository and a GetOperativeEventRequest,
 * both resolved from the captured registry when invoke runs. The request builder itself comes from
 * the registry, so its own dependencies are resolved by whichever factory the registry holds for
 * that type.
 */
package com.unity3d.services.core.di;

import com.unity3d.ads.core.data.repository.OperativeEventRepository;
import com.unity3d.ads.core.domain.events.GetOperativeEventApi;
import com.unity3d.ads.core.domain.events.GetOperativeEventRequest;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ServiceProvider$initialize$1$121 extends Lambda<GetOperativeEventApi> implements Function0<GetOperativeEventApi> {
    public ServiceProvider$initialize$1$121(ServicesRegistry servicesRegistry) {
        super(0);
        this.$this_registry = servicesRegistry;
    }

    @NotNull
    @Override
    public final GetOperativeEventApi invoke() {
        // The repository is resolved first and the request builder second, matching the
        // constructor's parameter order.
        Object service = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(OperativeEventRepository.class)));
        OperativeEventRepository operativeEventRepository = (OperativeEventRepository) service;
        Object service2 = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(GetOperativeEventRequest.class)));
        // The second result is cast inline; a mismatch throws ClassCastException before the API
        // object exists.
        return new GetOperativeEventApi(operativeEventRepository, (GetOperativeEventRequest) service2);
    }
    public final ServicesRegistry $this_registry;
}
