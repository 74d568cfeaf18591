/*
 * Assembles the static device info data source from four registry entries: the Android Context,
 * the ByteStringDataSource named "glinfo.pb", the AnalyticsDataSource and the StoreDataSource.
 * They are resolved in that order inside invoke and passed to a new
 * AndroidStaticDeviceInfoDataSource.
 */
package com.unity3d.services.core.di;

import android.content.Context;

import com.unity3d.ads.core.data.datasource.AnalyticsDataSource;
import com.unity3d.ads.core.data.datasource.AndroidStaticDeviceInfoDataSource;
import com.unity3d.ads.core.data.datasource.ByteStringDataSource;
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource;
import com.unity3d.ads.core.data.datasource.StoreDataSource;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ServiceProviderInitializeClosure1x50 extends Lambda<StaticDeviceInfoDataSource> implements Function0<StaticDeviceInfoDataSource> {
    public final /* synthetic */ ServicesRegistry thisRegistry;

    @Override
    @NotNull
    public final StaticDeviceInfoDataSource invoke() {
        // "glinfo.pb" picks one specific byte-string source. The gateway cache factory in this
        // package uses "gateway_cache.pb", and that key is for a DataStore rather than a data
        // source.
        return new AndroidStaticDeviceInfoDataSource((Context) this.thisRegistry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(Context.class))), (ByteStringDataSource) this.thisRegistry.resolveService(new ServiceKey("glinfo.pb", Reflection.getOrCreateKotlinClass(ByteStringDataSource.class))), (AnalyticsDataSource) this.thisRegistry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(AnalyticsDataSource.class))), (StoreDataSource) this.thisRegistry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(StoreDataSource.class))));
    }

    /**
     * No lookups run at construction; all four happen per invoke.
     */
    public ServiceProviderInitializeClosure1x50(ServicesRegistry servicesRegistry) {
        super(0);
        this.thisRegistry = servicesRegistry;
    }
}
