package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import org.jetbrains.annotations.NotNull;

public final class ServerDataViewModel extends AndroidViewModel {
    @NotNull
    public final AdSpaceLazy serverDataLiveData = LazyFactory.lazy(ServerDataLiveDataProvider.INSTANCE);
    @NotNull
    public final AdSpaceLazy loadingLiveData = LazyFactory.lazy(LoadingLiveDataProvider.INSTANCE);

    public ServerDataViewModel(@NotNull Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "appContext");
    }
}
