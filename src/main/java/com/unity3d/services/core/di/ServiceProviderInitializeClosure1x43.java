package com.unity3d.services.core.di;

import android.content.Context;

import com.ixvonix.lib.ClassReferenceFactory;
import com.ixvonix.lib.ComposeNodeFactory;
import com.ixvonix.lib.FunctionBase;
import com.unity3d.ads.core.data.datasource.AndroidDynamicDeviceInfoDataSource;
import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource;
import com.unity3d.ads.core.data.datasource.LifecycleDataSource;

import org.jetbrains.annotations.NotNull;

/**
 * Factory for dynamic device info. It needs the default Context and LifecycleDataSource from the
 * registry.
 */
final class ServiceProviderInitializeClosure1x43 extends FunctionBase<DynamicDeviceInfoDataSource> implements ComposeNodeFactory<DynamicDeviceInfoDataSource> {
    public final /* synthetic */ ServicesRegistry thisRegistry;

    @Override
    @NotNull
    public final DynamicDeviceInfoDataSource invoke() {
        // Both are resolved lazily under the empty name. LifecycleDataSource must be registered
        // before dynamic device info is first built, or the lookup fails here.
        return new AndroidDynamicDeviceInfoDataSource((Context) this.thisRegistry.resolveService(new ServiceKey("", ClassReferenceFactory.forClass(Context.class))), (LifecycleDataSource) this.thisRegistry.resolveService(new ServiceKey("", ClassReferenceFactory.forClass(LifecycleDataSource.class))));
    }

    public ServiceProviderInitializeClosure1x43(ServicesRegistry servicesRegistry) {
        super(0);
        this.thisRegistry = servicesRegistry;
    }
}
