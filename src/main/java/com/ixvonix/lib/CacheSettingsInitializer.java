package com.ixvonix.lib;

public final class CacheSettingsInitializer extends FunctionBase implements ComposeNodeFactory {
    public static final CacheSettingsInitializer INSTANCE = new CacheSettingsInitializer();

    public CacheSettingsInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Dereferences STORE first, so a null STORE throws here before the cache store's data is
        // returned.
        DataRepository.STORE.getClass();
        return DataRepository.rankingTaskCacheStore.data;
    }
}
