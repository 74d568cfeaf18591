/*
 * Android view model that keeps the application and a lazy handle to the shared settings object;
 * the settings are read from AppSettingsHolder on the first getValue of settingsLazy, not at
 * construction.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class AppViewModel2 extends AndroidViewModel {
    @NotNull
    public final Application application;
    @NotNull
    public final Lazy settingsLazy;

    public AppViewModel2(@NotNull Application appContext) {
        super(appContext);
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        this.application = appContext;
        this.settingsLazy = LazyKt.lazy(AppViewModelLazy.INSTANCE);
    }
}
