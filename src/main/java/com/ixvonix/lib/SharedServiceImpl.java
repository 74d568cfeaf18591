/*
 * Starts a ranking-list request as soon as an instance is built, and publishes its progress
 * through rankingLiveData. The value moves from LOADING to either a success holding the list or an
 * error with a message, so observers must handle all three states.
 */
package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.RankingList;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.jetbrains.annotations.NotNull;

public final class SharedServiceImpl {
    public static final int DEFAULT_VALUE;

    @NotNull
    public final MutableLiveData<Resource<RankingList>> rankingLiveData;

    public SharedServiceImpl() {
        new RankingList();
        this.rankingLiveData = new MutableLiveData<>();
        // A MutableLiveData built with no argument holds null, so this branch is taken and the
        // request starts on every construction; the isLoading() test only prevents a second
        // request while one is pending.
        Resource<RankingList> resource = this.rankingLiveData.getValue();
        if (resource == null || !resource.isLoading()) {
            final MutableLiveData<Resource<RankingList>> liveData = this.rankingLiveData;
            // Set before enqueue, so observers see LOADING before any callback can deliver a
            // result.
            liveData.setValue(Resource.ResourceFactory.loading(null));
            // enqueue runs the call asynchronously; on Android, Retrofit delivers the callbacks on
            // the main thread by default, which setValue requires.
            RequestManager.INSTANCE.getCommonApi().getRankingList("").enqueue(new Callback<ResultData<RankingList>>() {
                @Override
                public final void onResponse(Call<ResultData<RankingList>> call, Response<ResultData<RankingList>> response) {
                    ResultData<RankingList> body = response.body();
                    // A missing body or list becomes an ERROR resource.
                    if (body == null || body.data == null) {
                        liveData.setValue(Resource.ResourceFactory.error(null, "list is empty"));
                    } else {
                        liveData.setValue(Resource.ResourceFactory.success(body.data));
                    }
                }

                @Override
                public final void onFailure(Call<ResultData<RankingList>> call, Throwable t) {
                    // Transport failures become an error carrying the throwable's message, which
                    // may be null.
                    liveData.setValue(Resource.ResourceFactory.error(null, t.getMessage()));
                }
            });
        }
    }

    static {
        DEFAULT_VALUE = 0;
    }

}
