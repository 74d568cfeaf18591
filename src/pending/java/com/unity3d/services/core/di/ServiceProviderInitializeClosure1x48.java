/*
 * Provides the privacy device info data source by constructing an
 * AndroidPrivacyDeviceInfoDataSource from the Android Context resolved from the registry. Nothing
 * is cached in the closure, so each invoke repeats the lookup and returns a new object.
 */
package com.unity3d.services.core.di;

import android.content.Context;

import com.unity3d.ads.core.data.datasource.AndroidPrivacyDeviceInfoDataSource;
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ServiceProviderInitializeClosure1x48 extends Lambda<PrivacyDeviceInfoDataSource> implements Function0<PrivacyDeviceInfoDataSource> {
    public final /* synthetic */ ServicesRegistry thisRegistry;

    @Override
    @NotNull
    public final PrivacyDeviceInfoDataSource invoke() {
        return new AndroidPrivacyDeviceInfoDataSource((Context) this.thisRegistry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(Context.class))));
    }

    /**
     * The registry is stored but not queried here, so constructing the factory does not depend on
     * Context being resolvable.
     */
    public ServiceProviderInitializeClosure1x48(ServicesRegistry servicesRegistry) {
        super(0);
        this.thisRegistry = servicesRegistry;
    }
}
