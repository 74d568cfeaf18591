package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import org.jetbrains.annotations.NotNull;

public final class AppSettingsViewModel extends AndroidViewModel {
    @NotNull
    public final AdSpaceLazy lazySettings = LazyFactory.lazyUnsafe(AppSettingsInitializer.INSTANCE);

    public AppSettingsViewModel(@NotNull Application appContext) {
        super(appContext);
        Intrinsics.f(appContext, "appContext");
    }
}
