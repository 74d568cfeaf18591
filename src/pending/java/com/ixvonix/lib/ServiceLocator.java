/*
 * Holds five process-wide lazy singletons, each built by its factory's INSTANCE on the first
 * getValue. Kotlin's default lazy is synchronized, so concurrent first access still builds one
 * object. Only the FsStore and DeviceInfoService values have typed getters; the other three are
 * read through the public fields.
 */
package com.ixvonix.lib;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;

@StabilityInferred(parameters = 0)
public final class ServiceLocator {
    @NotNull
    public static final Lazy fsLazy = LazyKt.lazy(FsStoreFactory.INSTANCE);
    @NotNull
    public static final Lazy dataLazy = LazyKt.lazy(DataStoreFactory.INSTANCE);
    @NotNull
    public static final Lazy bannerLazy = LazyKt.lazy(BannerStoreFactory.INSTANCE);
    @NotNull
    public static final Lazy counterLazy = LazyKt.lazy(CounterStoreFactory.INSTANCE);
    @NotNull
    public static final Lazy storeLazy = LazyKt.lazy(ExtraStoreFactory.INSTANCE);

    @NotNull
    public static FsStore getFsStore() {
        return (FsStore) fsLazy.getValue();
    }

    @NotNull
    public static DeviceInfoService getDataStore() {
        return (DeviceInfoService) dataLazy.getValue();
    }
}
