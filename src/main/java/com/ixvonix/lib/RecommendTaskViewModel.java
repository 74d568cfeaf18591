/*
 * Keeps the recommended task list for one taskId in a LiveData Resource and starts a forced load
 * as soon as it is built. loadTasks marks the resource LOADING and keeps the previous list. It
 * then runs a Single on the io scheduler and writes success or error back on the main thread.
 * containsTask only reads whatever list the resource currently holds. Two int settings come from
 * the remote config object and fall back to 0 when that object is absent.
 */
package com.ixvonix.lib;

import androidx.annotation.UiThread;
import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.RecTaskBriefList;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendTaskViewModel {

    @NotNull
    public final String taskId;
    @NotNull
    public final MutableLiveData<Resource<RecTaskBriefList>> taskResource;
    @Nullable
    public final AccountState remoteConfig;
    public final int listLimit;
    public final int cacheTtl;

    public RecommendTaskViewModel(@NotNull String taskId) {
        this.taskId = taskId;
        this.taskResource = new MutableLiveData<>();
        // The first load starts before remoteConfig, listLimit and cacheTtl are assigned below.
        loadTasks(true);
        FirebaseRemoteConfigManager manager = FirebaseRemoteConfigManager.instance;
        this.remoteConfig = FirebaseRemoteConfigManager.Companion.getInstance(AppContext.getContext()).getRecommendListAdBanner();

        this.listLimit = this.remoteConfig != null ? this.remoteConfig.getListLimit() : 0;
        this.cacheTtl = this.remoteConfig != null ? this.remoteConfig.getCacheTtl() : 0;
    }

    public final boolean containsTask(@NotNull String id) {
        // A null id is rejected here. An empty id returns false without looking at the list.
        Intrinsics.checkNotNullParameter(id, "id");
        if (id.length() == 0) {
            return false;
        }
        // Returns false when there is no resource yet, the resource has no data, or the full list
        // is null. An error resource carries null data, so after a failed load this is false for
        // every id.
        Resource resource = this.taskResource.getValue();
        if (resource != null) {
            RecTaskBriefList briefList = (RecTaskBriefList) resource.data;
            if (briefList != null) {
                Iterable fullList = briefList.getFullList();
                if (fullList != null) {
                    for (PaintingTaskBrief brief : (Iterable<PaintingTaskBrief>) fullList) {
                        // A null-safe equality check, so a brief with a null id never matches.
                        if (Intrinsics.areEqual(brief.getId(), id)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    @UiThread
    public final void loadTasks(boolean forceUpdate) {
        AppLog.debug("RecommendTaskListResource", "refreshTaskList, taskId: " + this.taskId + ", forceUpdate: " + forceUpdate);
        Resource resource = this.taskResource.getValue();
        // A load already in flight is not duplicated. The call returns without starting a second
        // Single.
        if (resource != null && resource.isLoading()) {
            return;
        }
        // The previous list is carried into the LOADING state so readers such as containsTask
        // still see it while the refresh runs.
        this.taskResource.setValue(new Resource<>(ResourceStatus2.LOADING, resource != null ? (RecTaskBriefList) resource.data : null, null));
        ThemeMapper mapper = new ThemeMapper(this, 4);
        Single.create(mapper).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Object>() {
            @Override
            public final void onError(@NotNull Throwable e) {
                // The error resource has null data, so the previously loaded list is dropped on
                // failure.
                RecommendTaskViewModel.this.taskResource.setValue(Resource.ResourceFactory.error(null, e.getMessage()));
            }

            @Override
            public final void onSuccess(Object o) {
                RecTaskBriefList list = (RecTaskBriefList) o;
                // A null result is rejected before it is published.
                Intrinsics.checkNotNullParameter(list, "t");
                RecommendTaskViewModel.this.taskResource.setValue(Resource.ResourceFactory.success(list));
            }

            @Override
            public final void onSubscribe(@NotNull Disposable d) {
                // The Disposable is not stored by this observer.
                Intrinsics.checkNotNullParameter(d, "d");
            }
        });
    }
}
