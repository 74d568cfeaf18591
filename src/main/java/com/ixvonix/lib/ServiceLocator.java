package com.ixvonix.lib;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

/**
 * Holds app-wide stores as lazy singletons; each is built on first access through its factory.
 */
@StabilityInferred(parameters = 0)
public final class ServiceLocator {
    @NotNull
    public static final AdSpaceLazy fsLazy = LazyFactory.create(FsStoreFactory.INSTANCE);
    @NotNull
    public static final AdSpaceLazy dataLazy = LazyFactory.create(DataStoreFactory.INSTANCE);
    @NotNull
    public static final AdSpaceLazy bannerLazy = LazyFactory.create(BannerStoreFactory.INSTANCE);
    @NotNull
    public static final AdSpaceLazy counterLazy = LazyFactory.create(CounterStoreFactory.INSTANCE);
    @NotNull
    public static final AdSpaceLazy storeLazy = LazyFactory.create(ExtraStoreFactory.INSTANCE);

    @NotNull
    public static FsStore getFsStore() {
        // The cast relies on FsStoreFactory building an FsStoreImpl.
        return (FsStore) fsLazy.getValue();
    }

    @NotNull
    public static DeviceInfoService getDataStore() {
        // The cast relies on DataStoreFactory building a DeviceInfoServiceImpl.
        return (DeviceInfoService) dataLazy.getValue();
    }
}
