package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

public final class LoadingLiveDataProvider extends LambdaBase implements ComposeNodeFactory {
    public static final LoadingLiveDataProvider INSTANCE = new LoadingLiveDataProvider();

    public LoadingLiveDataProvider() {
        super(0);
    }

    @Override // com.ixvonix.lib.ComposeNodeFactory
    public final Object invoke() {
        MutableLiveData<Boolean> mutableLiveData;
        // Mirrors ServerDataLiveDataProvider, so whichever is called first starts the single load.
        ServerDataLoader serverDataLoader = ServerDataStore.loader;
        if (serverDataLoader != null) {
            mutableLiveData = serverDataLoader.loading;
        } else {
            ServerDataLoader serverDataLoader2 = new ServerDataLoader();
            ServerDataStore.loader = serverDataLoader2;
            serverDataLoader2.load();
            mutableLiveData = serverDataLoader2.loading;
        }
        return mutableLiveData;
    }
}
