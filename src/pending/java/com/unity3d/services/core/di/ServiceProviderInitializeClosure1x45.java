/*
 * Stateless factory that returns a new AndroidLifecycleDataSource on each invoke, with no
 * dependencies from the registry.
 */
package com.unity3d.services.core.di;

import com.unity3d.ads.core.data.datasource.AndroidLifecycleDataSource;
import com.unity3d.ads.core.data.datasource.LifecycleDataSource;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ServiceProviderInitializeClosure1x45 extends Lambda<LifecycleDataSource> implements Function0<LifecycleDataSource> {
    /**
     * One shared INSTANCE is enough because the closure has no state, yet invoke still creates a
     * new data source on every call.
     */
    public static final ServiceProviderInitializeClosure1x45 INSTANCE = new ServiceProviderInitializeClosure1x45();

    @Override
    @NotNull
    public final LifecycleDataSource invoke() {
        return new AndroidLifecycleDataSource();
    }

    public ServiceProviderInitializeClosure1x45() {
        super(0);
    }
}
