/*
 * Stateless factory that returns a fresh AndroidAnalyticsDataSource on every invoke and needs
 * nothing from the registry.
 */
package com.unity3d.services.core.di;

import com.unity3d.ads.core.data.datasource.AnalyticsDataSource;
import com.unity3d.ads.core.data.datasource.AndroidAnalyticsDataSource;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ServiceProviderInitializeClosure1x41 extends Lambda<AnalyticsDataSource> implements Function0<AnalyticsDataSource> {
    /**
     * Because the closure has no fields, this one shared INSTANCE can be reused wherever the
     * factory is needed.
     */
    public static final ServiceProviderInitializeClosure1x41 INSTANCE = new ServiceProviderInitializeClosure1x41();

    @Override
    @NotNull
    public final AnalyticsDataSource invoke() {
        return new AndroidAnalyticsDataSource();
    }

    public ServiceProviderInitializeClosure1x41() {
        super(0);
    }
}
