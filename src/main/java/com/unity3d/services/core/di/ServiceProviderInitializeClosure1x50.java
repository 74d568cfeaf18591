package com.unity3d.services.core.di;

import android.content.Context;

import com.ixvonix.lib.ClassReferenceFactory;
import com.ixvonix.lib.ComposeNodeFactory;
import com.ixvonix.lib.FunctionBase;
import com.unity3d.ads.core.data.datasource.AnalyticsDataSource;
import com.unity3d.ads.core.data.datasource.AndroidStaticDeviceInfoDataSource;
import com.unity3d.ads.core.data.datasource.ByteStringDataSource;
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource;
import com.unity3d.ads.core.data.datasource.StoreDataSource;

import org.jetbrains.annotations.NotNull;

/**
 * Factory for static device info. It draws on four registry entries, one of them a named
 * ByteStringDataSource.
 */
final class ServiceProviderInitializeClosure1x50 extends FunctionBase<StaticDeviceInfoDataSource> implements ComposeNodeFactory<StaticDeviceInfoDataSource> {
    public final /* synthetic */ ServicesRegistry thisRegistry;

    @Override
    @NotNull
    public final StaticDeviceInfoDataSource invoke() {
        // The argument order must match the constructor: Context, then the "glinfo.pb" byte store,
        // analytics, and store data sources. Only the byte store uses a name; with the empty name
        // it would resolve a different registration or none.
        return new AndroidStaticDeviceInfoDataSource((Context) this.thisRegistry.resolveService(new ServiceKey("", ClassReferenceFactory.forClass(Context.class))), (ByteStringDataSource) this.thisRegistry.resolveService(new ServiceKey("glinfo.pb", ClassReferenceFactory.forClass(ByteStringDataSource.class))), (AnalyticsDataSource) this.thisRegistry.resolveService(new ServiceKey("", ClassReferenceFactory.forClass(AnalyticsDataSource.class))), (StoreDataSource) this.thisRegistry.resolveService(new ServiceKey("", ClassReferenceFactory.forClass(StoreDataSource.class))));
    }

    public ServiceProviderInitializeClosure1x50(ServicesRegistry servicesRegistry) {
        super(0);
        this.thisRegistry = servicesRegistry;
    }
}
