/*
 * Supplies the mediation data source by wrapping the JsonStorage registered as "PUBLIC" in a new
 * AndroidMediationDataSource. The storage is fetched from the registry each time invoke runs, so
 * the factory holds no storage reference of its own.
 */
package com.unity3d.services.core.di;

import com.unity3d.ads.core.data.datasource.AndroidMediationDataSource;
import com.unity3d.ads.core.data.datasource.MediationDataSource;
import com.unity3d.services.core.misc.JsonStorage;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ServiceProviderInitializeClosure1x47 extends Lambda<MediationDataSource> implements Function0<MediationDataSource> {
    public final /* synthetic */ ServicesRegistry thisRegistry;

    @Override
    @NotNull
    public final MediationDataSource invoke() {
        // Uses the same "PUBLIC" storage key as the game server id and developer consent
        // factories.
        return new AndroidMediationDataSource((JsonStorage) this.thisRegistry.resolveService(new ServiceKey("PUBLIC", Reflection.getOrCreateKotlinClass(JsonStorage.class))));
    }

    public ServiceProviderInitializeClosure1x47(ServicesRegistry servicesRegistry) {
        super(0);
        this.thisRegistry = servicesRegistry;
    }
}
