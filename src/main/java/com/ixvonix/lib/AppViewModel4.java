package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import org.jetbrains.annotations.NotNull;

public final class AppViewModel4 extends AndroidViewModel {

    /**
     * Each value comes from its initializer's invoke through LazyFactory rather than from the
     * constructor.
     */
    @NotNull
    public final Lazy storeInfoLazy = LazyFactory.create(StoreInfoInitializer.INSTANCE);

    @NotNull
    public final Lazy userInfoLazy = LazyFactory.create(UserInfoInitializer.INSTANCE);

    public AppViewModel4(@NotNull Application appContext) {
        super(appContext);
        Intrinsics.f(appContext, "appContext");
    }
}
