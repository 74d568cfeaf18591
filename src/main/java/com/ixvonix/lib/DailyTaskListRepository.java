/*
 * Loads one daily task list, identified by a key, and publishes its state through a LiveData of
 * Resource values. refresh either reuses the cached list or fetches it over the network, then runs
 * the list through a background ConsumeCallback task. Whether that task completes or fails, the
 * observer publishes success with the taskList field. Network failures and missing data publish an
 * error instead, and failures are also logged as an analytics event. Construction starts a forced
 * refresh, so callers can observe taskListLiveData right away.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.UiThread;
import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class DailyTaskListRepository {
    public static final int DEFAULT_CODE = 0;
    @NotNull
    public final String taskListKey;
    // Leaves Done tasks out of the display list (ConsumeCallback kind 13); off in this build
    public final boolean hideDone = false;
    @NotNull
    public PaintingTaskBriefList taskList = KotlinDefaults.construct(PaintingTaskBriefList.class, null, 0, null, null, null, 0, 63, null);
    @NotNull
    public final MutableLiveData<Resource<PaintingTaskBriefList>> taskListLiveData = new MutableLiveData();

    public DailyTaskListRepository(@NotNull String taskListKey) {
        Intrinsics.checkNotNullParameter(taskListKey, "taskListKey");
        this.taskListKey = taskListKey;
        // Starts fetching at once, so the LiveData already holds the loading state when the
        // constructor returns.
        refresh(true);
    }

    /**
     * Scans the full list, not a filtered view, comparing ids with equals; an empty id returns
     * false without scanning, and the first match ends the loop.
     */
    public final boolean containsTask(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        if (id.length() == 0) {
            return false;
        }
        Iterable tasks = taskList.getFullList();
        for (Object instance : tasks) {
            if (Intrinsics.areEqual(((PaintingTaskBrief) instance).getId(), id)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Runs ConsumeCallback kind 13 over the given list on an IO thread and reports completion or
     * error to the caller's observer on the main thread.
     */
    public final void loadFilteredTasks(PaintingTaskBriefList paintingTaskBriefList, CompletableObserver taskObserver) {
        new TaskHolder(new ConsumeCallback(13, paintingTaskBriefList, this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(taskObserver);
    }

    @UiThread
    public final void refresh(boolean forceUpdate) {
        AppLog.debug("fh0", "refreshTaskList, taskListKey: " + this.taskListKey + ", forceUpdate: " + forceUpdate);
        Resource<PaintingTaskBriefList> resource = this.taskListLiveData.getValue();
        // A load already in progress is left to finish, so calls made while loading do nothing,
        // whatever forceUpdate is.
        if (resource != null && resource.isLoading()) return;
        CompletableObserver observer = new CompletableObserver() {

            @Override
            public final void onComplete() {
                taskListLiveData.setValue(((Resource.ResourceFactory) null).success(taskList));
            }

            @Override
            public final void onError(@NotNull Throwable e) {
                AppLog.error("fh0", "filterTaskList onError", e);
                // A failed filtering step still publishes success with the current taskList, so
                // the list stays visible instead of turning into an error.
                taskListLiveData.setValue(((Resource.ResourceFactory) null).success(taskList));
            }

            @Override
            public final void onSubscribe(@NotNull Disposable d) {
                Intrinsics.checkNotNullParameter(d, "d");
            }
        };
        // Without forcing, a non-empty cached list is only refiltered and no request is made;
        // forcing, or an empty cache, goes to the network.
        if (!forceUpdate) {

            if (!this.taskList.getFullList().isEmpty()) {
                loadFilteredTasks(this.taskList, observer);
                return;
            }
        }
        // Loading is published before the request is queued, so the guard above blocks overlapping
        // refreshes until a callback replaces it.
        this.taskListLiveData.setValue(((Resource.ResourceFactory) null).loading(null));
        RequestManager.INSTANCE.getCommonApi().getDailyPaintingTaskList(this.taskListKey).enqueue(new Callback<ResultData<PaintingTaskBriefList>>() {

            @Override
            public final void onFailure(@Nullable Call<ResultData<PaintingTaskBriefList>> call, @Nullable Throwable th) {
                AppLog.error("fh0", "DailyTaskListResource.onFailure", th);
                // The error carries the throwable's message, or null when there is no throwable.
                taskListLiveData.setValue(((Resource.ResourceFactory) null).error(null, th != null ? th.getMessage() : null));
                Bundle bundle = new Bundle();
                bundle.putString("key", taskListKey);
                // The analytics reason is chosen by case: "null" for a missing throwable, the
                // class name for an empty or null message (also sent to ErrorReporter), otherwise
                // the message itself.
                if (th == null) {
                    bundle.putString("reason", "null");
                } else if (TextUtils.isEmpty(th.getMessage())) {
                    bundle.putString("reason", th.getClass().getCanonicalName());
                    ErrorReporter.report(th);
                } else {
                    String message = th.getMessage();
                    Intrinsics.checkNotNull(message);
                    // Long messages are cut to their first 100 characters
                    if (message.length() > 100) {
                        String fullMessage = th.getMessage();
                        // The range 0..99 is inclusive, so a 250-character message is logged as
                        // its first 100 characters.
                        bundle.putString("reason", fullMessage != null ? StringsKt.substring(fullMessage, new IntRange(0, 99)) : null);
                    } else {
                        bundle.putString("reason", th.getMessage());
                    }
                }
                EventLogger.logEvent(bundle, "ErrorMessage_NoData_onCreate");
            }

            @Override
            public final void onResponse(@Nullable Call<ResultData<PaintingTaskBriefList>> call, @Nullable Response<ResultData<PaintingTaskBriefList>> response) {
                ResultData<PaintingTaskBriefList> resultData;
                if (response != null) {
                    resultData = response.body();
                } else {
                    resultData = null;
                }
                // A missing response or body, for example an unsuccessful HTTP status, for which
                // Retrofit's body() is null, becomes the "Null request response" error.
                if (resultData == null) {
                    taskListLiveData.setValue(((Resource.ResourceFactory) null).error(null, "Null request response"));
                    return;
                }
                PaintingTaskBriefList data = resultData.data;
                AppLog.debug("fh0", "DailyTaskListResource.data: " + data);
                if (data == null) {
                    taskListLiveData.setValue(((Resource.ResourceFactory) null).error(null, "No data available"));
                    return;
                }
                // The cache is replaced before filtering starts, so the observer publishes the new
                // list and later non-forced refreshes reuse it.
                taskList = data;
                loadFilteredTasks(data, observer);
            }
        });
    }
}
