/*
 * Application view model exposing lazySettings, a lazy holder whose first read runs
 * AppSettingsInitializer and yields the shared event-list result LiveData.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class AppSettingsViewModel extends AndroidViewModel {
    /**
     * The initializer runs only on the first getValue; later reads return the cached LiveData.
     */
    @NotNull
    public final Lazy lazySettings = LazyKt.lazy(AppSettingsInitializer.INSTANCE);

    public AppSettingsViewModel(@NotNull Application appContext) {
        super(appContext);
        Intrinsics.checkNotNullParameter(appContext, "appContext");
    }
}
