/*
 * Supplies HandleGatewayEventResponse as a new HandleGatewayAndroidEventResponse on each invoke,
 * with no dependencies to resolve.
 */
package com.unity3d.services.core.di;

import com.unity3d.ads.core.domain.events.HandleGatewayAndroidEventResponse;
import com.unity3d.ads.core.domain.events.HandleGatewayEventResponse;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ServiceProvider$initialize$1$123 extends Lambda<HandleGatewayEventResponse> implements Function0<HandleGatewayEventResponse> {
    /**
     * Shared instance that holds no state; separate instances can still be made through the public
     * constructor.
     */
    public static final ServiceProvider$initialize$1$123 INSTANCE = new ServiceProvider$initialize$1$123();

    public ServiceProvider$initialize$1$123() {
        super(0);
    }

    @NotNull
    @Override
    public final HandleGatewayEventResponse invoke() {
        // A fresh object is returned on every call, not the shared lambda instance itself.
        return new HandleGatewayAndroidEventResponse();
    }
}
