/*
 * Stateless factory for a local cache source: each invoke returns a new
 * AndroidLocalCacheDataSource without consulting the registry.
 */
package com.unity3d.services.core.di;

import com.unity3d.ads.core.data.datasource.AndroidLocalCacheDataSource;
import com.unity3d.ads.core.data.datasource.CacheDataSource;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ServiceProviderInitializeClosure1x46 extends Lambda<CacheDataSource> implements Function0<CacheDataSource> {
    /**
     * Shared since nothing is captured; the remote cache factory returns the same CacheDataSource
     * type but needs an HttpClient.
     */
    public static final ServiceProviderInitializeClosure1x46 INSTANCE = new ServiceProviderInitializeClosure1x46();

    @Override
    @NotNull
    public final CacheDataSource invoke() {
        return new AndroidLocalCacheDataSource();
    }

    public ServiceProviderInitializeClosure1x46() {
        super(0);
    }
}
