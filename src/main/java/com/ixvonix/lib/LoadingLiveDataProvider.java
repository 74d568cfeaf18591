/*
 * Supplies the loading-state LiveData from the loader shared in ServerDataStore. If no loader
 * exists yet, it creates one and starts its load, so later callers reuse that instance and observe
 * the same flag.
 */
package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadingLiveDataProvider extends Lambda implements Function0 {
    public static final LoadingLiveDataProvider INSTANCE = new LoadingLiveDataProvider();

    public LoadingLiveDataProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableLiveData<Boolean> mutableLiveData;
        ServerDataLoader serverDataLoader = ServerDataStore.loader;
        // An existing loader is returned as is; load is called only on a loader created here.
        if (serverDataLoader != null) {
            mutableLiveData = serverDataLoader.loading;
        } else {
            ServerDataLoader serverDataLoader2 = new ServerDataLoader();
            // The new loader is stored before load runs, so any later call finds this instance
            // instead of making another.
            ServerDataStore.loader = serverDataLoader2;
            serverDataLoader2.load();
            mutableLiveData = serverDataLoader2.loading;
        }
        return mutableLiveData;
    }
}
