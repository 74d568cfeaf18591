/*
 * Produces the Tcf repository by wrapping a TcfDataSource resolved from the registry in a new
 * AndroidTcfRepository. The data source is looked up on every invoke, so the repository gets
 * whatever the registry returns for that key at call time.
 */
package com.unity3d.services.core.di;

import com.unity3d.ads.core.data.datasource.TcfDataSource;
import com.unity3d.ads.core.data.repository.AndroidTcfRepository;
import com.unity3d.ads.core.data.repository.TcfRepository;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ServiceProviderInitializeClosure1x38 extends Lambda<TcfRepository> implements Function0<TcfRepository> {
    public final /* synthetic */ ServicesRegistry thisRegistry;

    @Override
    @NotNull
    public final TcfRepository invoke() {
        // The cast is unchecked at compile time; a non-TcfDataSource entry fails here.
        return new AndroidTcfRepository((TcfDataSource) this.thisRegistry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(TcfDataSource.class))));
    }

    public ServiceProviderInitializeClosure1x38(ServicesRegistry servicesRegistry) {
        super(0);
        this.thisRegistry = servicesRegistry;
    }
}
