/*
 * Handles the ranking-list request. A missing response or body sets an ERROR Resource on
 * viewModel.rankingLiveData. Otherwise the list is logged and passed to a RankingListLoader whose
 * result reaches listener on the Android main thread. onFailure only logs and leaves
 * rankingLiveData unchanged.
 */
package com.ixvonix.lib;

import android.util.Log;

import com.norsalix.art.model.RankingList;
import com.norsalix.art.request.ResultData;

import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RankingListCallback implements Callback<ResultData<RankingList>> {
    public final SharedServiceImpl viewModel;
    public final FilterTaskListObserver listener;

    public RankingListCallback(SharedServiceImpl viewModel, FilterTaskListObserver listener) {
        this.viewModel = viewModel;
        this.listener = listener;
    }

    @Override
    public final void onResponse(@Nullable Call<ResultData<RankingList>> call, @Nullable Response<ResultData<RankingList>> response) {
        ResultData<RankingList> body;
        if (response != null) {
            body = response.body();
        } else {
            body = null;
        }
        // Both a null response and a null body land here. The Resource carries no data and the
        // message "list is empty".
        if (body == null) {
            Logger2.logMessage("yk3", "Null request response");
            this.viewModel.rankingLiveData.m(new Resource<>(LoadState.ERROR, null, "list is empty"));
            return;
        }
        RankingList rankingList = (RankingList) body.data;
        Log.d("yk3", rankingList.toString());
        RankingListLoader loader = new RankingListLoader(rankingList);
        // The loader is wrapped as a callable source scheduled with runOn, and ObserveOnSource
        // then moves its emissions to the main thread before listener receives them.
        ReactiveSource source = new FromCallableSource<>(loader).runOn(Schedulers.c);
        Scheduler scheduler = AndroidSchedulers.mainThread();
        new ObserveOnSource<>(source, scheduler).subscribeWith(this.listener);
    }

    @Override
    public final void onFailure(@Nullable Call<ResultData<RankingList>> call, @Nullable Throwable th) {
        Logger2.logThrowable("yk3", "refreshRankingList.onFailure", th);
    }
}
