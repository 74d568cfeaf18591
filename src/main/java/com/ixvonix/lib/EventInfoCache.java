package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.request.ResultData;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One event (or module event) of the content API by key, fetched when created and kept in liveData
 * for the process. refresh(false) fetches only when nothing is loaded yet or a reload was asked for.
 *
 * @param <R> the response body the request answers with
 * @param <T> the event the LiveData publishes
 */
public abstract class EventInfoCache<R, T> {
    @NotNull
    public final String key;
    @NotNull
    public final MutableLiveData<Resource<T>> liveData = new MutableLiveData<>();
    /**
     * Set until the request answers; any refresh meanwhile, even a forced one, does nothing.
     */
    private boolean loading;
    private boolean needsReload;

    protected EventInfoCache(@NotNull String key) {
        this.key = key;
        // Runs inside the constructor, before subclass fields are set, so request and eventOf must
        // not depend on them.
        refresh(true);
    }

    @NotNull
    protected abstract Call<ResultData<R>> request(@NotNull String key);

    @Nullable
    protected abstract T eventOf(@NotNull R response);

    /** The pictures of a loaded event. */
    @NotNull
    protected abstract List<PaintingTaskBrief> briefsOf(@NotNull T event);

    /** Whether the loaded event holds the picture with this id. */
    public final boolean containsTask(@NotNull String taskId) {
        Resource<T> resource = liveData.getValue();
        if (resource == null || resource.data == null) {
            return false;
        }
        for (PaintingTaskBrief brief : briefsOf(resource.data)) {
            if (brief != null && taskId.equals(brief.getId())) {
                return true;
            }
        }
        return false;
    }

    /** Marks the event stale, so the next refresh(false) fetches it again. */
    public final void setNeedsReload(boolean needsReload) {
        this.needsReload = needsReload;
    }

    public final void refresh(boolean force) {
        Resource<T> last = liveData.getValue();
        // Only loading stops a forced refresh. With a SUCCESS value and no reload asked,
        // refresh(false) returns and refresh(true) fetches.
        if (loading || (!force && !needsReload && last != null && last.isSuccess())) {
            return;
        }
        loading = true;
        // Cleared as the request starts, so setNeedsReload(true) during loading still makes the
        // next refresh(false) fetch.
        needsReload = false;
        T current = last != null ? last.data : null;
        // setValue, so refresh must be called on the main thread; old data stays visible while
        // loading and comes back with an error.
        liveData.setValue(Resource.ResourceFactory.loading(current));
        request(key).enqueue(new Callback<ResultData<R>>() {
            @Override
            public void onResponse(@NotNull Call<ResultData<R>> call, @NotNull Response<ResultData<R>> response) {
                loading = false;
                ResultData<R> body = response.body();
                // eventOf returning null counts as a failure and is reported with the HTTP code.
                T event = response.isSuccessful() && body != null && body.data != null ? eventOf(body.data) : null;
                if (event != null) {
                    liveData.setValue(Resource.ResourceFactory.success(event));
                } else {
                    liveData.setValue(Resource.ResourceFactory.error(current, "code " + response.code()));
                }
            }

            @Override
            public void onFailure(@NotNull Call<ResultData<R>> call, @NotNull Throwable t) {
                loading = false;
                liveData.setValue(Resource.ResourceFactory.error(current, t.getMessage()));
            }
        });
    }
}
