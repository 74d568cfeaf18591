/*
 * Android ViewModel exposing store and user info as Kotlin lazy values. Each value is computed on
 * its first getValue by its initializer object and then cached, using Kotlin's default
 * synchronized lazy mode.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class AppViewModel4 extends AndroidViewModel {

    @NotNull
    public final Lazy storeInfoLazy = LazyKt.lazy(StoreInfoInitializer.INSTANCE);

    @NotNull
    public final Lazy userInfoLazy = LazyKt.lazy(UserInfoInitializer.INSTANCE);

    public AppViewModel4(@NotNull Application appContext) {
        super(appContext);
        // Kotlin-style null check on the argument; it runs after super has already received the
        // argument.
        Intrinsics.checkNotNullParameter(appContext, "appContext");
    }
}
