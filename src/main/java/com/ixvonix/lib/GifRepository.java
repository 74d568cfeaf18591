package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.GifInfoList;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The animated decorations (GIFs) of the home screen's tabs and banners, as answered by
 * CommonApi.getGif. One repository serves the whole process; the lists that show GIFs prune it to
 * what they list and republish it.
 */
public final class GifRepository {
    /** The process-wide repository; null until first asked for. */
    public static GifRepository instance;

    @NotNull
    public GifInfoList gifInfoList = new GifInfoList();

    @NotNull
    public final MutableLiveData<Resource<GifInfoList>> liveData = new MutableLiveData<>();

    @NotNull
    public static synchronized GifRepository getInstance() {
        // Synchronized so only one repository is built and only one first refresh is started, even
        // when several threads ask at once.
        if (instance == null) {
            instance = new GifRepository();
            instance.refresh();
        }
        return instance;
    }

    /** Fetches the GIF list again; a failure publishes the list held so far. */
    public final void refresh() {
        // Loading carries the list held so far, so observers keep showing the old GIFs while the
        // fetch runs.
        liveData.postValue(Resource.ResourceFactory.loading(gifInfoList));
        RequestManager.INSTANCE.getCommonApi().getGif(DensityUtils.getLive()).enqueue(new Callback<ResultData<GifInfoList>>() {
            @Override
            public void onResponse(@NotNull Call<ResultData<GifInfoList>> call, @NotNull Response<ResultData<GifInfoList>> response) {
                ResultData<GifInfoList> body = response.body();
                // A body or data of null, such as an HTTP error answer, keeps the previous list
                // but still posts success.
                if (body != null && body.data != null) {
                    gifInfoList = body.data;
                }
                liveData.postValue(Resource.ResourceFactory.success(gifInfoList));
            }

            @Override
            public void onFailure(@NotNull Call<ResultData<GifInfoList>> call, @NotNull Throwable t) {
                AppLog.error("GifRepository", "getGif onFailure", t);
                // Failure also posts success with the held list, so observers leave the loading
                // state.
                liveData.postValue(Resource.ResourceFactory.success(gifInfoList));
            }
        });
    }
}
