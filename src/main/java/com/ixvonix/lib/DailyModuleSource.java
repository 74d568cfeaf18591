package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The daily module's pictures (badge daily module), fetched with CommonApi.getDailyPaintingTaskList
 * and published in liveData as a PagedList. refresh(false) fetches only when nothing is loaded yet
 * or the list was marked dirty.
 */
public final class DailyModuleSource {
    @NotNull
    public final String cateKey;
    @NotNull
    public final MutableLiveData<Resource<PagedList<PaintingTaskBrief>>> liveData = new MutableLiveData<>();
    /**
     * Main-thread flags: refresh and the Retrofit callbacks, which Retrofit delivers on the main
     * thread on Android, both read and write them.
     */
    private boolean loading;
    private boolean dirty;

    public DailyModuleSource(@NotNull String cateKey) {
        this.cateKey = cateKey;
        // The constructor fetches at once, so a new source starts as LOADING with no data.
        refresh(true);
    }

    /** Whether the loaded list holds the picture with this id. */
    public final boolean containsTask(@NotNull String taskId) {
        Resource<PagedList<PaintingTaskBrief>> resource = liveData.getValue();
        if (resource == null || resource.data == null) {
            return false;
        }
        for (PaintingTaskBrief brief : resource.data) {
            if (brief != null && taskId.equals(brief.getId())) {
                return true;
            }
        }
        return false;
    }

    /** Marks the list stale, so the next refresh(false) fetches it again. */
    public final void setNeedsReload(boolean dirty) {
        this.dirty = dirty;
    }

    public final void refresh(boolean force) {
        Resource<PagedList<PaintingTaskBrief>> last = liveData.getValue();
        // A fetch in flight wins even over force, so a second call returns instead of starting
        // another request. Without force, a successful list that is not dirty is kept.
        if (loading || (!force && !dirty && last != null && last.isSuccess())) {
            return;
        }
        loading = true;
        // Cleared before the request, so marking the list dirty while it runs still makes the next
        // refresh(false) fetch.
        dirty = false;
        // The old items go with LOADING and with ERROR, so a failed reload keeps showing them.
        PagedList<PaintingTaskBrief> current = last != null ? last.data : null;
        liveData.setValue(Resource.ResourceFactory.loading(current));
        RequestManager.INSTANCE.getCommonApi().getDailyPaintingTaskList(cateKey)
                .enqueue(new Callback<ResultData<PaintingTaskBriefList>>() {
                    @Override
                    public void onResponse(@NotNull Call<ResultData<PaintingTaskBriefList>> call, @NotNull Response<ResultData<PaintingTaskBriefList>> response) {
                        loading = false;
                        ResultData<PaintingTaskBriefList> body = response.body();
                        // A 2xx reply without a body or data is an error too, reported with its
                        // HTTP code, e.g. "code 200".
                        if (response.isSuccessful() && body != null && body.data != null) {
                            liveData.setValue(Resource.ResourceFactory.success(LatestTaskSource.toPagedList(body.data.getFullList())));
                        } else {
                            liveData.setValue(Resource.ResourceFactory.error(current, "code " + response.code()));
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<ResultData<PaintingTaskBriefList>> call, @NotNull Throwable t) {
                        loading = false;
                        // The message may be null.
                        liveData.setValue(Resource.ResourceFactory.error(current, t.getMessage()));
                    }
                });
    }
}
