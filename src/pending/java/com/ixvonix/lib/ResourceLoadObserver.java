/*
 * Receives the one-shot result of a resource load. On success it replaces the shared resource list
 * and clears the loading flag; on error it logs and clears the flag. In both cases it then
 * notifies the callback if one was given.
 */
package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ResourceLoadObserver implements ResultObserver {
    public final ResUtils.Callback callback;

    public ResourceLoadObserver(ResourceLoader.LoadCallback loadCallback) {
        this.callback = loadCallback;
    }

    @Override
    public void onError(@NotNull Throwable th) {
        AppLog.log("ResUtils", th.toString());
        ResUtils.loading = false;
        ResUtils.Callback callback = this.callback;
        if (callback != null) {
            callback.onError();
        }
    }

    @Override
    public void onSubscribe(@NotNull ObserverHandle handle) {
        // nothing to do when subscribed
    }

    @Override
    public void onSuccess(Object obj) {
        List list = (List) obj;
        // Clearing before adding keeps only the latest load, and the flag is lowered only once the
        // list is complete.
        ArrayList arrayList = ResUtils.resources;
        arrayList.clear();
        arrayList.addAll(list);
        ResUtils.loading = false;
        ResUtils.Callback callback = this.callback;
        if (callback != null) {
            callback.onLoaded(list);
        }
    }
}
