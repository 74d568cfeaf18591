package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One category list of the content API (the full list, search, recommend and puzzle lists), fetched
 * once per process with CommonApi.getPaintingTaskList and kept in liveData; refresh() fetches it
 * again after a picture changed.
 */
public final class TaskBriefListSource {
    /** Pictures asked for in one request; the lists held here are one page long. */
    public static final int PAGE_SIZE = 100;

    @NotNull
    public final String cateKey;
    @NotNull
    public final MutableLiveData<Resource<PaintingTaskBriefList>> liveData = new MutableLiveData<>();
    private boolean loading;

    public TaskBriefListSource(@NotNull String cateKey) {
        this.cateKey = cateKey;
        // The first fetch starts in the constructor, so creating a source sends a request;
        // setValue there needs the main thread.
        refresh();
    }

    /** Whether the loaded list holds the picture with this id. */
    public final boolean containsTask(@NotNull String taskId) {
        Resource<PaintingTaskBriefList> resource = liveData.getValue();
        PaintingTaskBriefList list = resource != null ? resource.data : null;
        if (list == null) {
            return false;
        }
        for (PaintingTaskBrief brief : list.getFullList()) {
            // taskId comes first, so a brief with a null id gives false instead of throwing.
            if (taskId.equals(brief.getId())) {
                return true;
            }
        }
        return false;
    }

    /** Fetches the list again; the last list stays in the LOADING and ERROR values. */
    public final void refresh() {
        // A refresh during a running one is dropped, not queued, so a change made meanwhile may
        // need another refresh.
        if (loading) {
            return;
        }
        loading = true;
        // Captured once, so the loading and error values keep the list that was shown before.
        @Nullable PaintingTaskBriefList current = liveData.getValue() != null ? liveData.getValue().data : null;
        liveData.setValue(Resource.ResourceFactory.loading(current));
        // Only the first page is fetched (offset 0, PAGE_SIZE items); later pictures are not in
        // the list.
        RequestManager.INSTANCE.getCommonApi().getPaintingTaskList(cateKey, 0, PAGE_SIZE, DensityUtils.getLive(), false)
                .enqueue(new Callback<ResultData<PaintingTaskBriefList>>() {
                    @Override
                    public void onResponse(@NotNull Call<ResultData<PaintingTaskBriefList>> call, @NotNull Response<ResultData<PaintingTaskBriefList>> response) {
                        // Cleared before the value is set, so an observer may refresh at once.
                        // Retrofit on Android delivers these callbacks on the main thread, which
                        // setValue needs.
                        loading = false;
                        ResultData<PaintingTaskBriefList> body = response.body();
                        // A successful response with no body or no data counts as an error,
                        // reported with the HTTP code.
                        if (response.isSuccessful() && body != null && body.data != null) {
                            liveData.setValue(Resource.ResourceFactory.success(body.data));
                        } else {
                            liveData.setValue(Resource.ResourceFactory.error(current, "code " + response.code()));
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<ResultData<PaintingTaskBriefList>> call, @NotNull Throwable t) {
                        loading = false;
                        // The old list is kept, so the screen can still show it after a failure.
                        liveData.setValue(Resource.ResourceFactory.error(current, t.getMessage()));
                    }
                });
    }
}
