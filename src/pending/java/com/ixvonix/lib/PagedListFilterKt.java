/*
 * Builds a new PagedList holding only the items of an existing one that a predicate accepts, given
 * each item's position and the item itself. The filtering pass runs synchronously over the source
 * during the call. The result is built from a data source created over the filtered list and
 * reuses the source's paging config.
 */
package com.ixvonix.lib;

import android.os.Handler;
import android.os.Looper;

import androidx.paging.PagedList;

import java.util.ArrayList;
import java.util.concurrent.Executors;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class PagedListFilterKt {
    @NotNull
    public static final <T> PagedList<T> filter(@NotNull PagedList<T> pagedList, @NotNull Function2<? super Integer, ? super T, Boolean> predicate) {
        Intrinsics.checkNotNullParameter(pagedList, "<this>");
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        // Created up front on the main looper and handed to the notify executor below.
        final Handler handler = new Handler(Looper.getMainLooper());
        ArrayList filtered = new ArrayList();
        int index = 0;
        for (T item : pagedList) {
            // The predicate sees source positions, not filtered ones: keeping even indices of [a,
            // b, c] yields [a, c].
            int nextIndex = index + 1;
            if (index < 0) {
                // index overflowed
                CollectionsKt.throwIndexOverflow();
                throw null;
            } else if (predicate.invoke(Integer.valueOf(index), item).booleanValue()) {
                filtered.add(item);
            }
            index = nextIndex;
        }
        // loads on a background thread, delivers through the main-thread handler
        PagedList.Builder builder = new PagedList.Builder(new ListPositionalDataSource(filtered), pagedList.getConfig());
        // Each call creates its own single-thread executor.
        builder.setFetchExecutor(Executors.newSingleThreadExecutor());
        builder.setNotifyExecutor(new MainThreadExecutor(0, handler));
        return builder.build();
    }
}
