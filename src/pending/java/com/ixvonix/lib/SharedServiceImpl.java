package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.RankingList;
import com.norsalix.art.request.RequestManager;

import org.jetbrains.annotations.NotNull;

public final class SharedServiceImpl {
    public static final int DEFAULT_VALUE;

    @NotNull
    public final MutableLiveData<Resource<RankingList>> rankingLiveData;

    /**
     * Starts loading the ranking list as soon as the service is built.
     */
    public SharedServiceImpl() {
        new RankingList(null, 1, null);
        this.rankingLiveData = new MutableLiveData<>();
        Resource<RankingList> resource = this.rankingLiveData.getValue();
        // Skips the request while a load is already in progress, which avoids duplicate calls.
        if (resource == null || !resource.isLoading()) {
            RankingRequestHandler callback = new RankingRequestHandler(this);
            MutableLiveData<Resource<RankingList>> liveData = this.rankingLiveData;
            // The loading state is posted before the request is queued, so observers see it first.
            liveData.setValue(((Resource.Factory) null).loading(null));
            RequestManager.instance.getApi().getRankingList("").enqueue(new RankingResponseCallback(this, callback));
        }
    }

    static {
        DEFAULT_VALUE = 0;
    }

}
