package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.NewsInfo;
import com.norsalix.art.model.NewsList;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The news tab's entries, fetched once per process with CommonApi.getNewsDataList and kept in
 * liveData; refresh() fetches them again.
 */
public final class NewsInfoSource {
    @NotNull
    public final MutableLiveData<Resource<List<NewsInfo>>> liveData = new MutableLiveData<>();
    private boolean loading;

    public NewsInfoSource() {
        // The fetch starts in the constructor, so creating the source is the first load.
        refresh();
    }

    /** Fetches the news again; the last entries stay in the LOADING and ERROR values. */
    public final void refresh() {
        // A refresh while a request is in flight is dropped, not queued; callers get the pending
        // request's result.
        if (loading) {
            return;
        }
        loading = true;
        // current is captured before the request. Error values therefore carry the entries from
        // before this refresh, not any posted in the meantime.
        List<NewsInfo> current = liveData.getValue() != null ? liveData.getValue().data : null;
        liveData.postValue(Resource.ResourceFactory.loading(current)); // the source may first be asked for off the main thread
        RequestManager.INSTANCE.getCommonApi().getNewsDataList(DensityUtils.getLive())
                .enqueue(new Callback<ResultData<NewsList>>() {
                    @Override
                    public void onResponse(@NotNull Call<ResultData<NewsList>> call, @NotNull Response<ResultData<NewsList>> response) {
                        // On Android, Retrofit delivers enqueue callbacks on the main thread,
                        // which setValue requires.
                        loading = false;
                        ResultData<NewsList> body = response.body();
                        if (response.isSuccessful() && body != null && body.data != null) {
                            liveData.setValue(Resource.ResourceFactory.success(body.data.getList()));
                        } else {
                            // A success code with no body or no data is also an error, labeled
                            // with its HTTP code, such as "code 200".
                            liveData.setValue(Resource.ResourceFactory.error(current, "code " + response.code()));
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<ResultData<NewsList>> call, @NotNull Throwable t) {
                        loading = false;
                        liveData.setValue(Resource.ResourceFactory.error(current, t.getMessage()));
                    }
                });
    }
}
