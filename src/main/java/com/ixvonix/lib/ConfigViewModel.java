/*
 * View model exposing two lazily computed values, each built once by its initializer on first
 * access; cacheSettings yields the ranking task cache's live data.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigViewModel extends AndroidViewModel {
    @NotNull
    public final Lazy appSettings = LazyKt.lazy(RankingLiveDataInitializer.INSTANCE);
    @NotNull
    public final Lazy cacheSettings = LazyKt.lazy(CacheSettingsInitializer.INSTANCE);

    public ConfigViewModel(@NotNull Application appContext) {
        super(appContext);
        // Throws if the application is null.
        Intrinsics.checkNotNullParameter(appContext, "appContext");
    }
}
