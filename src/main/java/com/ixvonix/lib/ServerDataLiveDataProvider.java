/*
 * Supplies the Resource<ServerData> LiveData from the loader shared in ServerDataStore. The first
 * caller to find no loader creates it, stores it and starts its load, and every later caller gets
 * that loader's LiveData.
 */
package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.ServerData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ServerDataLiveDataProvider extends Lambda implements Function0 {
    public static final ServerDataLiveDataProvider INSTANCE = new ServerDataLiveDataProvider();

    public ServerDataLiveDataProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableLiveData<Resource<ServerData>> mutableLiveData;
        ServerDataLoader serverDataLoader = ServerDataStore.loader;
        if (serverDataLoader != null) {
            mutableLiveData = serverDataLoader.serverData;
        } else {
            ServerDataLoader serverDataLoader2 = new ServerDataLoader();
            ServerDataStore.loader = serverDataLoader2;
            serverDataLoader2.load();
            mutableLiveData = serverDataLoader2.serverData;
        }
        return mutableLiveData;
    }
}
