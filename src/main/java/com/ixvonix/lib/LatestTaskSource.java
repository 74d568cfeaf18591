package com.ixvonix.lib;

import androidx.annotation.NonNull;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;
import androidx.paging.PositionalDataSource;

import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A paged picture list of the content API (the latest and history lists), fetched with
 * CommonApi.getPaintingTaskList and published in liveData as a PagedList over the fetched page.
 */
public final class LatestTaskSource {
    /** Pictures asked for in one request. */
    public static final int PAGE_SIZE = 100;

    @NotNull
    public final String cateKey;
    @NotNull
    public final MutableLiveData<Resource<PagedList<PaintingTaskBrief>>> liveData = new MutableLiveData<>();
    /**
     * Set while a request is out, so a refresh during it is dropped rather than sent twice.
     */
    private boolean loading;

    public LatestTaskSource(@NotNull String cateKey) {
        this.cateKey = cateKey;
        // The first fetch starts here, and setValue needs the main thread, so the constructor must
        // run on the main thread.
        refresh();
    }

    /**
     * refresh() with its default arguments, as the callers that refresh every cache holding a task
     * call it; the mask is the Kotlin defaults mask and names no argument here.
     */
    public static void refreshWithDefaults(@NotNull LatestTaskSource source, int mask) {
        source.refresh();
    }

    /** Whether the loaded list holds the picture with this id. */
    public final boolean containsTask(@NotNull String taskId) {
        Resource<PagedList<PaintingTaskBrief>> resource = liveData.getValue();
        // Before any list has loaded, or after a failed first load, data is null and no task is
        // found.
        if (resource == null || resource.data == null) {
            return false;
        }
        for (PaintingTaskBrief brief : resource.data) {
            // Null entries are skipped. Ids must match exactly, case included.
            if (brief != null && taskId.equals(brief.getId())) {
                return true;
            }
        }
        return false;
    }

    /** Fetches the list again; the last list stays in the LOADING and ERROR values. */
    public final void refresh() {
        if (loading) {
            return;
        }
        loading = true;
        // The list shown now. It is kept in the LOADING value and, if this fetch fails, in the
        // ERROR value.
        PagedList<PaintingTaskBrief> current = liveData.getValue() != null ? liveData.getValue().data : null;
        liveData.setValue(Resource.ResourceFactory.loading(current));
        // Always the first page: offset 0 and PAGE_SIZE (100) pictures.
        RequestManager.INSTANCE.getCommonApi().getPaintingTaskList(cateKey, 0, PAGE_SIZE, DensityUtils.getLive(), false)
                .enqueue(new Callback<ResultData<PaintingTaskBriefList>>() {
                    @Override
                    public void onResponse(@NotNull Call<ResultData<PaintingTaskBriefList>> call, @NotNull Response<ResultData<PaintingTaskBriefList>> response) {
                        // Cleared before publishing, so an observer that refreshes when it sees
                        // the result is not dropped by the guard.
                        loading = false;
                        ResultData<PaintingTaskBriefList> body = response.body();
                        // A successful code with no body or no data also counts as an error.
                        if (response.isSuccessful() && body != null && body.data != null) {
                            liveData.setValue(Resource.ResourceFactory.success(toPagedList(body.data.getFullList())));
                        } else {
                            // The error carries the list from before this refresh and the HTTP
                            // code, for example "code 500".
                            liveData.setValue(Resource.ResourceFactory.error(current, "code " + response.code()));
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<ResultData<PaintingTaskBriefList>> call, @NotNull Throwable t) {
                        loading = false;
                        // The failure message may be null; the old list is kept the same way.
                        liveData.setValue(Resource.ResourceFactory.error(current, t.getMessage()));
                    }
                });
    }

    /** A PagedList over a list already in memory; it loads on the calling thread. */
    @NotNull
    static PagedList<PaintingTaskBrief> toPagedList(@NotNull List<PaintingTaskBrief> briefs) {
        // All data is in memory, so loadInitial hands over the whole list at position 0 with the
        // full count.
        PositionalDataSource<PaintingTaskBrief> dataSource = new PositionalDataSource<PaintingTaskBrief>() {
            @Override
            public void loadInitial(@NonNull LoadInitialParams params, @NonNull LoadInitialCallback<PaintingTaskBrief> callback) {
                callback.onResult(briefs, 0, briefs.size());
            }

            @Override
            public void loadRange(@NonNull LoadRangeParams params, @NonNull LoadRangeCallback<PaintingTaskBrief> callback) {
                // Clamped to the list end. With 100 briefs, start 90 and size 20 gives items 90 to
                // 99. A start at or past the end gives an empty range.
                int end = Math.min(briefs.size(), params.startPosition + params.loadSize);
                callback.onResult(params.startPosition < end ? briefs.subList(params.startPosition, end) : Collections.emptyList());
            }
        };
        // One page holds the whole list. max(1, …) keeps the page size positive for an empty list,
        // because PagedList.Config rejects 0.
        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(Math.max(1, briefs.size()))
                .setEnablePlaceholders(false)
                .build();
        // Notifications go to the main thread. Range loads run on the IO executor but only read
        // the in-memory list.
        return new PagedList.Builder<>(dataSource, config)
                .setNotifyExecutor(ArchTaskExecutor.getMainThreadExecutor())
                .setFetchExecutor(ArchTaskExecutor.getIOThreadExecutor())
                .build();
    }
}
