/*
 * Creates a GetOperativeEventRequest from four registry-resolved services: an id source, device
 * information, session state and campaign data. All four lookups run inside invoke, one after
 * another, in the order the constructor expects them.
 */
package com.unity3d.services.core.di;

import com.unity3d.ads.core.data.repository.CampaignRepository;
import com.unity3d.ads.core.data.repository.DeviceInfoRepository;
import com.unity3d.ads.core.data.repository.SessionRepository;
import com.unity3d.ads.core.domain.GetByteStringId;
import com.unity3d.ads.core.domain.events.GetOperativeEventRequest;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ServiceProvider$initialize$1$122 extends Lambda<GetOperativeEventRequest> implements Function0<GetOperativeEventRequest> {
    public ServiceProvider$initialize$1$122(ServicesRegistry servicesRegistry) {
        super(0);
        this.$this_registry = servicesRegistry;
    }

    @NotNull
    @Override
    public final GetOperativeEventRequest invoke() {
        // Each key here pairs an empty name with the wanted class, so any entry registered for the
        // same class under a different name is a separate entry and is not matched.
        Object service = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(GetByteStringId.class)));
        GetByteStringId getByteStringId = (GetByteStringId) service;
        Object service2 = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(DeviceInfoRepository.class)));
        DeviceInfoRepository deviceInfoRepository = (DeviceInfoRepository) service2;
        Object service3 = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(SessionRepository.class)));
        SessionRepository sessionRepository = (SessionRepository) service3;
        Object service4 = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(CampaignRepository.class)));
        // The campaign repository is cast inline; any cast above failing stops invoke before the
        // request object is built.
        return new GetOperativeEventRequest(getByteStringId, deviceInfoRepository, sessionRepository, (CampaignRepository) service4);
    }
    /**
     * Registry set once in the constructor and used by every invoke.
     */
    public final ServicesRegistry $this_registry;
}
