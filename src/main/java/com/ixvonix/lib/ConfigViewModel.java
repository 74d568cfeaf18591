package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import org.jetbrains.annotations.NotNull;

public final class ConfigViewModel extends AndroidViewModel {
    /**
     * Both values are built on first access, not when the view model is created.
     */
    @NotNull
    public final AdSpaceLazy appSettings = LazyFactory.lazyUnsafe(AppSettingsInitializer.INSTANCE);
    @NotNull
    public final AdSpaceLazy cacheSettings = LazyFactory.lazyUnsafe(CacheSettingsInitializer.INSTANCE);

    public ConfigViewModel(@NotNull Application appContext) {
        super(appContext);
        Intrinsics.checkNotNullParameter(appContext, "appContext");
    }
}
