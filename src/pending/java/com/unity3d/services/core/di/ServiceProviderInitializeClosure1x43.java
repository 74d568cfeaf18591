/*
 * Creates the dynamic device info data source from the Android Context and a LifecycleDataSource,
 * both resolved from the registry when invoke runs. Context is resolved before the lifecycle
 * source because Java evaluates constructor arguments left to right.
 */
package com.unity3d.services.core.di;

import android.content.Context;

import com.unity3d.ads.core.data.datasource.AndroidDynamicDeviceInfoDataSource;
import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource;
import com.unity3d.ads.core.data.datasource.LifecycleDataSource;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ServiceProviderInitializeClosure1x43 extends Lambda<DynamicDeviceInfoDataSource> implements Function0<DynamicDeviceInfoDataSource> {
    public final /* synthetic */ ServicesRegistry thisRegistry;

    @Override
    @NotNull
    public final DynamicDeviceInfoDataSource invoke() {
        // Every invoke yields a new AndroidDynamicDeviceInfoDataSource. Its two dependencies are
        // whatever the registry returns for their keys at that moment.
        return new AndroidDynamicDeviceInfoDataSource((Context) this.thisRegistry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(Context.class))), (LifecycleDataSource) this.thisRegistry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(LifecycleDataSource.class))));
    }

    public ServiceProviderInitializeClosure1x43(ServicesRegistry servicesRegistry) {
        super(0);
        this.thisRegistry = servicesRegistry;
    }
}
