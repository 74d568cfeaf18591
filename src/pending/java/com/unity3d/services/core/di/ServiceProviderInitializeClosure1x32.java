/*
 * Builds the gateway cache byte-string data source by fetching the DataStore registered under the
 * name "gateway_cache.pb" and passing it to the module's gatewayCacheDataStore. The registry is
 * consulted only inside invoke, never in the constructor, so no lookup happens until the factory
 * is called.
 */
package com.unity3d.services.core.di;

import androidx.datastore.core.DataStore;

import com.unity3d.ads.core.data.datasource.ByteStringDataSource;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ServiceProviderInitializeClosure1x32 extends Lambda<ByteStringDataSource> implements Function0<ByteStringDataSource> {
    public final /* synthetic */ UnityAdsModule moduleInstance;
    public final /* synthetic */ ServicesRegistry thisRegistry;

    @Override
    @NotNull
    public final ByteStringDataSource invoke() {
        // The lookup result is cast to the raw DataStore type; an entry of another type under this
        // key would fail here with ClassCastException.
        return this.moduleInstance.gatewayCacheDataStore((DataStore) this.thisRegistry.resolveService(new ServiceKey("gateway_cache.pb", Reflection.getOrCreateKotlinClass(DataStore.class))));
    }

    public ServiceProviderInitializeClosure1x32(UnityAdsModule unityAdsModule, ServicesRegistry servicesRegistry) {
        super(0);
        this.moduleInstance = unityAdsModule;
        this.thisRegistry = servicesRegistry;
    }
}
