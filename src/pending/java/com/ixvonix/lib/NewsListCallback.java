/*
 * Handles the Retrofit reply to a news list request for a NewsViewModel. A failure is logged and
 * posted to the owner's resultLiveData as an ERROR Resource carrying the throwable's message,
 * while a successful reply's list is handed to a ResultListCallable whose result reaches callback.
 */
package com.ixvonix.lib;

import com.norsalix.art.model.NewsInfo;
import com.norsalix.art.model.NewsList;
import com.norsalix.art.request.ResultData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class NewsListCallback implements Callback<ResultData<NewsList>> {
    public final NewsViewModel owner;
    public final NewsCallback callback;

    public NewsListCallback(NewsViewModel newsViewModel, NewsCallback callback) {
        this.owner = newsViewModel;
        this.callback = callback;
    }

    @Override
    public final void onFailure(@NotNull Call<ResultData<NewsList>> call, @NotNull Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        AppLog.error("qy2", "refreshEventList.onFailure", t);
        this.owner.resultLiveData.postValue(new Resource<>(LoadState.ERROR, null, t.getMessage()));
    }

    @Override
    public final void onResponse(@NotNull Call<ResultData<NewsList>> call, @NotNull Response<ResultData<NewsList>> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        ResultData body = response.body();
        // A missing body is only logged; nothing is posted, so observers get no update.
        if (body == null) {
            AppLog.debug("qy2", "Null request response");
            return;
        }
        NewsList newsList = (NewsList) body.data;
        AppLog.debug("qy2", "requestResult.data=" + newsList);
        // Null data is dropped in the same way, without notifying anyone.
        if (newsList != null) {
            List<NewsInfo> list = newsList.getList();
            ResultListCallable task = new ResultListCallable(list, this.owner, 1);
            // The task is subscribed on RxSchedulers.background and observed through
            // MainThreadScheduler.get() before it reaches callback.
            new ObserveOnSingle<>(new CallableSingle<>(task).subscribeOn(RxSchedulers.background),
                    MainThreadScheduler.get()).subscribe(this.callback);
        }
    }
}
