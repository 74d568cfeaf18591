package com.unity3d.services.core.di;

import android.content.Context;

import com.ixvonix.lib.ClassReferenceFactory;
import com.ixvonix.lib.ComposeNodeFactory;
import com.ixvonix.lib.FunctionBase;
import com.unity3d.ads.core.data.datasource.AndroidPrivacyDeviceInfoDataSource;
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource;

import org.jetbrains.annotations.NotNull;

/**
 * Factory for PrivacyDeviceInfoDataSource, built around the default Context.
 */
final class ServiceProviderInitializeClosure1x48 extends FunctionBase<PrivacyDeviceInfoDataSource> implements ComposeNodeFactory<PrivacyDeviceInfoDataSource> {
    public final /* synthetic */ ServicesRegistry thisRegistry;

    @Override
    @NotNull
    public final PrivacyDeviceInfoDataSource invoke() {
        // The Context is resolved lazily under the empty name. The registration must exist before
        // first use or this lookup fails.
        return new AndroidPrivacyDeviceInfoDataSource((Context) this.thisRegistry.resolveService(new ServiceKey("", ClassReferenceFactory.forClass(Context.class))));
    }

    public ServiceProviderInitializeClosure1x48(ServicesRegistry servicesRegistry) {
        super(0);
        this.thisRegistry = servicesRegistry;
    }
}
