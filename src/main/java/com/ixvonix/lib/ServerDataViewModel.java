/*
 * Android view model that exposes the server data and loading LiveData through lazies. The shared
 * loader is created or reused only when one of them is first read.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class ServerDataViewModel extends AndroidViewModel {
    @NotNull
    public final Lazy serverDataLiveData = LazyKt.lazy(ServerDataLiveDataProvider.INSTANCE);
    @NotNull
    public final Lazy loadingLiveData = LazyKt.lazy(LoadingLiveDataProvider.INSTANCE);

    public ServerDataViewModel(@NotNull Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "appContext");
    }
}
