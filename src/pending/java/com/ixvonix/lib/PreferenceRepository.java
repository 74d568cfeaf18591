/*
 * Implements Database2 by passing setting reads and writes to the KeyValueStore given at
 * construction, so the repository keeps no state of its own beyond that store.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

public final class PreferenceRepository implements Database2 {
    @NotNull
    public final KeyValueStore dataStore;

    public PreferenceRepository(@NotNull KeyValueStore dataStoreService) {
        Intrinsics.checkNotNullParameter(dataStoreService, "dataStoreService");
        this.dataStore = dataStoreService;
    }

    @Override
    @Nullable
    public final Object readSetting(@NotNull SuspendContinuation continuation) {
        // The store's result is returned as is, including a coroutine suspension marker if the
        // read suspends.
        return this.dataStore.readValue(continuation);
    }

    @Override
    @Nullable
    public final Object writeSetting(@NotNull String str, @NotNull SuspendContinuation continuation) {
        Object object = this.dataStore.writeValue(str, continuation);
        // A suspended write hands the marker back so the caller resumes later; otherwise the
        // store's own result is dropped and Unit stands for a finished write.
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return Unit.INSTANCE;
    }
}
