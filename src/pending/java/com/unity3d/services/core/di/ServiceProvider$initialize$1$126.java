/*
 * Creates a UniversalRequestEventSender from a GatewayClient and a HandleGatewayEventResponse,
 * both resolved from the captured registry on each invoke.
 */
package com.unity3d.services.core.di;

import com.unity3d.ads.core.domain.events.HandleGatewayEventResponse;
import com.unity3d.ads.core.domain.events.UniversalRequestEventSender;
import com.unity3d.ads.gatewayclient.GatewayClient;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ServiceProvider$initialize$1$126 extends Lambda<UniversalRequestEventSender> implements Function0<UniversalRequestEventSender> {
    public ServiceProvider$initialize$1$126(ServicesRegistry servicesRegistry) {
        super(0);
        this.$this_registry = servicesRegistry;
    }

    @NotNull
    @Override
    public final UniversalRequestEventSender invoke() {
        // The gateway client is resolved first and the response handler second, matching the
        // sender's constructor order.
        Object service = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(GatewayClient.class)));
        GatewayClient gatewayClient = (GatewayClient) service;
        Object service2 = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(HandleGatewayEventResponse.class)));
        // The handler comes from whatever factory the registry holds for
        // HandleGatewayEventResponse; a wrongly typed entry throws ClassCastException at this
        // cast.
        return new UniversalRequestEventSender(gatewayClient, (HandleGatewayEventResponse) service2);
    }
    public final ServicesRegistry $this_registry;
}
