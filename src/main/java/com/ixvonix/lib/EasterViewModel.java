/*
 * Android view model for one painting task list, identified by taskListKey and the screen it was
 * opened from. Paged task data comes from the shared PaintingTaskManager store, refresh reaches
 * the list's registered PaintingTaskListViewModel, and the static helpers store deep-link times,
 * upload task events and hand out per-key recommendation LiveData from a map held in
 * PaintingTaskManager.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class EasterViewModel extends AndroidViewModel {

    @NotNull
    public final Application application;

    @NotNull
    public final String taskListKey;
    @NotNull
    public final String from;
    /** from under the name the unlock trackers read. */
    public final String source;
    /**
     * Always true from the constructor and passed unchanged to the store in getPagedTasks.
     */
    public final boolean refreshEnabled;
    public final boolean useCache;

    public EasterViewModel(@NotNull Application appContext, @NotNull String taskListKey, @NotNull String from, boolean useCache) {
        super(appContext);
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(taskListKey, "taskListKey");
        Intrinsics.checkNotNullParameter(from, "from");
        this.application = appContext;
        this.taskListKey = taskListKey;
        this.from = from;
        this.source = from;
        this.refreshEnabled = true;
        this.useCache = useCache;
    }

    public final void refresh() {

        // Only lists opened from gallery or spd are refreshed; for any other from, or when no view
        // model is registered under taskListKey, the call does nothing.
        if (Intrinsics.areEqual(this.from, "gallery") || Intrinsics.areEqual(this.from, "spd")) {

            PaintingTaskManager.STORE.getClass();
            String taskListKey = this.taskListKey;
            Intrinsics.checkNotNullParameter(taskListKey, "taskListKey");
            PaintingTaskListViewModel viewModel = (PaintingTaskListViewModel) PaintingTaskManager.taskListSources.get(taskListKey);
            if (viewModel != null) {

                viewModel.refreshTaskList(true);
            }
        }
    }

    /** getPagedTasks() under the names other screens use. */
    @NotNull
    public final LiveData<Resource<PagedList<PaintingTaskBrief>>> getLiveData() {
        return getPagedTasks();
    }

    @NotNull
    public final LiveData<Resource<PagedList<PaintingTaskBrief>>> getTaskListResource() {
        return getPagedTasks();
    }

    @NotNull
    public final LiveData<Resource<PagedList<PaintingTaskBrief>>> getPagedTasks() {
        PaintingTaskManager.PaintingTaskStore store = PaintingTaskManager.STORE;

        String taskListKey = this.taskListKey;
        boolean refreshEnabled = this.refreshEnabled;
        boolean useCache = this.useCache;
        // The store receives the raw from plus a precomputed flag that is true only for gallery.
        boolean isGallery = Intrinsics.areEqual(this.from, "gallery");
        String from = this.from;

        store.getClass();
        return PaintingTaskManager.PaintingTaskStore.getTaskListData(taskListKey, refreshEnabled, useCache, isGallery, from);
    }

    public static void saveDeepLinkTime(@NotNull PaintingTaskListActivity context, long ts) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A zero timestamp counts as absent and leaves the stored prefLastClickDeepLinkTime
        // untouched.
        if (ts == 0L) {
            return;
        }
        PreferenceUtils.putLong(context, "prefLastClickDeepLinkTime", ts);
    }

    public static void launchTask(EasterViewModel viewModel, String taskId, String key, int rank, boolean onUnlocked, int defaults) {
        // defaults is a bit mask of parameters to replace: bit 2 uses the view model's
        // taskListKey, 4 sets rank to 0, 8 sets onUnlocked to false; e.g. defaults 6 replaces key
        // and rank and keeps the given onUnlocked.
        if ((defaults & 2) != 0) {
            key = viewModel.taskListKey;
        }

        if ((defaults & 4) != 0) {
            rank = 0;
        }

        if ((defaults & 8) != 0) {
            onUnlocked = false;
        }

        Intrinsics.checkNotNullParameter(taskId, "taskId");
        Intrinsics.checkNotNullParameter(key, "taskKey");
        PaintingTaskManager.STORE.getClass();
        PaintingTaskManager.PaintingTaskStore.uploadTaskEvent(taskId, key, false, rank, onUnlocked);
    }

    @NotNull
    public static MutableLiveData getLiveDataForKey(@NotNull String taskListKey) {
        PaintingTaskManager.STORE.getClass();
        LinkedHashMap recTaskBriefCaches = PaintingTaskManager.recTaskBriefCaches;
        // Returns the cached RecommendTaskViewModel's taskResource, or creates, stores and returns
        // a new one, so repeated calls with the same key share one LiveData.
        RecommendTaskViewModel cache = (RecommendTaskViewModel) recTaskBriefCaches.get(taskListKey);
        if (cache != null) {
            return cache.taskResource;
        } else {
            RecommendTaskViewModel recommendTaskViewModel = new RecommendTaskViewModel(taskListKey);
            recTaskBriefCaches.put(taskListKey, recommendTaskViewModel);
            return recommendTaskViewModel.taskResource;
        }
    }


}
