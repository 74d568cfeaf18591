/*
 * Starts a background load for each task list named in the given pairs, where each pair holds a
 * cache key and a task list key. Pairs with an empty list key are skipped, as are pairs whose
 * cache key is already in the shared static cache. Each remaining pair gets a fresh empty result
 * holder and an observable that runs on the IO scheduler and delivers on the main thread.
 */
package com.ixvonix.lib;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.jetbrains.annotations.NotNull;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class TaskListLoader {
    @NotNull
    public final List<Pair<String, String>> taskListKeys;
    @NotNull
    public static LinkedHashMap taskCache = new LinkedHashMap();

    public TaskListLoader(@NotNull ArrayList taskListKeys) {
        Intrinsics.checkNotNullParameter(taskListKeys, "taskListKeys");
        this.taskListKeys = taskListKeys;

        for (Object element : this.taskListKeys) {
            String key = (String)((Pair) element).getFirst();
            String taskListKey = (String)((Pair) element).getSecond();
            if (!TextUtils.isEmpty(taskListKey)) {
                AppLog.log("TaskListResource", "refreshTaskList, taskListKey: " + taskListKey);
                boolean isEmpty = false;
                if (taskListKey.length() == 0) {
                    isEmpty = true;
                }

                // A key already in the cache starts no new load, so duplicate keys across loaders
                // are not fetched twice once cached.
                if (!isEmpty && !taskCache.containsKey(key)) {
                    ValueHolder holder = new ValueHolder<>();
                    holder.value = new ArrayList<>();
                    MultiCallback2 cb = new MultiCallback2(6, taskListKey, holder, key);
                    (new TaskHolder(cb)).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new SaveFileRegistry());
                }
            }
        }

    }
}
