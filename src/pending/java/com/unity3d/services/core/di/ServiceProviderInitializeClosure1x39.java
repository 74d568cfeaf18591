/*
 * Builds a GameServerIdReader over the JsonStorage that the registry holds under the name
 * "PUBLIC". A new reader is created on every invoke, while the storage it reads comes from the
 * registry lookup.
 */
package com.unity3d.services.core.di;

import com.unity3d.ads.core.configuration.GameServerIdReader;
import com.unity3d.services.core.misc.JsonStorage;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ServiceProviderInitializeClosure1x39 extends Lambda<GameServerIdReader> implements Function0<GameServerIdReader> {
    public final /* synthetic */ ServicesRegistry thisRegistry;

    @Override
    @NotNull
    public final GameServerIdReader invoke() {
        // The "PUBLIC" key selects the storage; changing it would point the reader at a different
        // registry entry.
        return new GameServerIdReader((JsonStorage) this.thisRegistry.resolveService(new ServiceKey("PUBLIC", Reflection.getOrCreateKotlinClass(JsonStorage.class))));
    }

    public ServiceProviderInitializeClosure1x39(ServicesRegistry servicesRegistry) {
        super(0);
        this.thisRegistry = servicesRegistry;
    }
}
