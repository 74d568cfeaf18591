/*
 * Keeps a process-wide list of registered id strings and a one-shot initialized flag.
 * isIdRegistered does a linear search of that list. The first initialize call made while the list
 * is non-empty copies the list on the RxJava io scheduler and delivers the copy to the callback on
 * the Android main thread. Every other call hands the live list to the callback synchronously.
 */
package com.ixvonix.lib;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class SdkInitializer3 {
    public static boolean initialized;
    @NotNull
    public static final ArrayList initializedIds = new ArrayList();

    public static boolean isIdRegistered(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // An empty id is reported as unregistered without searching, even if the list holds an
        // empty string.
        boolean isEmpty = id.length() == 0;
        if (isEmpty) {
            return false;
        } else {
            Iterable registered = (Iterable) initializedIds;
            Iterator iterator = registered.iterator();

            boolean matches;
            do {
                if (!iterator.hasNext()) {
                    matches = false;
                    return matches;
                }

                Object element = iterator.next();
                String it = (String) element;
                matches = Intrinsics.areEqual(it, id);
            } while (!matches);

            return true;
        }
    }

    public static void initialize(@NotNull Context context, @Nullable TaskFileLoadCallback callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        boolean hasIds = initializedIds.size() != 0;
        // The flag is set before the async work starts, so later calls take the synchronous branch
        // even while the first load is still running; nothing here resets it.
        if (hasIds && !initialized) {
            initialized = true;
            // The copy is made on the io thread, so the callback receives a snapshot rather than
            // the shared list.
            Callable<List<String>> loader = () -> new ArrayList<String>(initializedIds);
            Single<List<String>> subscribed = Single.fromCallable(loader).subscribeOn(Schedulers.io());
            Scheduler mainScheduler = AndroidSchedulers.mainThread();
            subscribed.observeOn(mainScheduler).subscribe(ids -> {
                if (callback != null) {
                    callback.onResult(ids);
                }
            }, error -> {
                if (callback != null) {
                    callback.onError();
                }
            });
        } else if (callback != null) {
            // This path passes the shared list itself, not a copy, and runs on the caller's
            // thread.
            callback.onResult(initializedIds);
        }

    }

    public interface InitCallback {
        void onResult(@NotNull List<String> idsLoaded);

        void onError();
    }
}
