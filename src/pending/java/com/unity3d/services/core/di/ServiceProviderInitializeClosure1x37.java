/*
 * Stateless factory for the Tcf data source: invoke returns a new AndroidTcfDataSource each time
 * and needs no registry lookups.
 */
package com.unity3d.services.core.di;

import com.unity3d.ads.core.data.datasource.AndroidTcfDataSource;
import com.unity3d.ads.core.data.datasource.TcfDataSource;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ServiceProviderInitializeClosure1x37 extends Lambda<TcfDataSource> implements Function0<TcfDataSource> {
    /**
     * A single shared INSTANCE suffices because the closure captures nothing.
     */
    public static final ServiceProviderInitializeClosure1x37 INSTANCE = new ServiceProviderInitializeClosure1x37();

    @Override
    @NotNull
    public final TcfDataSource invoke() {
        return new AndroidTcfDataSource();
    }

    public ServiceProviderInitializeClosure1x37() {
        super(0);
    }
}
