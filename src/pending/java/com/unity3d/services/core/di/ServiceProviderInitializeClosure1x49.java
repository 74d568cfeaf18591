/*
 * Builds a remote cache source: invoke resolves the HttpClient from the registry and passes it to
 * a new AndroidRemoteCacheDataSource. It returns the same CacheDataSource type as the local cache
 * factory, so callers see one interface for both.
 */
package com.unity3d.services.core.di;

import com.unity3d.ads.core.data.datasource.AndroidRemoteCacheDataSource;
import com.unity3d.ads.core.data.datasource.CacheDataSource;
import com.unity3d.services.core.network.core.HttpClient;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ServiceProviderInitializeClosure1x49 extends Lambda<CacheDataSource> implements Function0<CacheDataSource> {
    public final /* synthetic */ ServicesRegistry thisRegistry;

    @Override
    @NotNull
    public final CacheDataSource invoke() {
        // A failure resolving HttpClient propagates out of invoke; this factory has no fallback.
        return new AndroidRemoteCacheDataSource((HttpClient) this.thisRegistry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(HttpClient.class))));
    }

    public ServiceProviderInitializeClosure1x49(ServicesRegistry servicesRegistry) {
        super(0);
        this.thisRegistry = servicesRegistry;
    }
}
