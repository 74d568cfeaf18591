/*
 * Supplies the store data source by constructing an AndroidStoreDataSource around the Android
 * Context resolved from the registry. Each invoke repeats the lookup and builds a new instance;
 * the closure holds only the registry reference.
 */
package com.unity3d.services.core.di;

import android.content.Context;

import com.unity3d.ads.core.data.datasource.AndroidStoreDataSource;
import com.unity3d.ads.core.data.datasource.StoreDataSource;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ServiceProviderInitializeClosure1x40 extends Lambda<StoreDataSource> implements Function0<StoreDataSource> {
    public final /* synthetic */ ServicesRegistry thisRegistry;

    @Override
    @NotNull
    public final StoreDataSource invoke() {
        // Context is the only dependency, and a failure resolving it surfaces before the data
        // source is constructed.
        return new AndroidStoreDataSource((Context) this.thisRegistry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(Context.class))));
    }

    public ServiceProviderInitializeClosure1x40(ServicesRegistry servicesRegistry) {
        super(0);
        this.thisRegistry = servicesRegistry;
    }
}
