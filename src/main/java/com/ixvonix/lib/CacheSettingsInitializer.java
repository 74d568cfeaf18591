/*
 * No-argument function, shared as one instance, that returns the live data of
 * PaintingTaskManager's ranking task cache.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CacheSettingsInitializer extends Lambda implements Function0 {
    public static final CacheSettingsInitializer INSTANCE = new CacheSettingsInitializer();

    public CacheSettingsInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Throws here if STORE is null.
        PaintingTaskManager.STORE.getClass();
        return PaintingTaskManager.rankingTaskCache.rankingLiveData;
    }
}
