/*
 * Handles the result of an asynchronous Retrofit request for the event list. A failed request or a
 * null payload is posted to the view model's eventListLiveData as an ERROR resource. A non-null
 * list is handed to the observer through an RxJava Single that is subscribed on the io scheduler
 * and delivered on the Android main thread. A null response body is only logged, so nothing is
 * posted in that case.
 */
package com.ixvonix.lib;

import android.util.Log;

import com.norsalix.art.model.EventAllItemList;
import com.norsalix.art.request.ResultData;

import java.util.concurrent.Callable;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshEventListCallback implements Callback<ResultData<EventAllItemList>> {
    /**
     * The view model and observer are fixed at construction and used for every callback this
     * instance receives.
     */
    public final EventListViewModel2 viewModel;
    public final EventListObserver observer;

    public RefreshEventListCallback(EventListViewModel2 viewModel, EventListObserver observer) {
        super();
        this.viewModel = viewModel;
        this.observer = observer;
    }

    @Override
    public final void onFailure(@NotNull Call<ResultData<EventAllItemList>> call, @NotNull Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        FileUtils.logError("l01", "refreshEventList.onFailure", t);
        // postValue may be called from any thread, so this works whichever thread Retrofit
        // delivers on; the throwable's message becomes the resource's error text.
        this.viewModel.eventListLiveData.postValue(new Resource<>(ResourceStatus2.ERROR, null, t.getMessage()));
    }

    @Override
    public final void onResponse(@NotNull Call<ResultData<EventAllItemList>> call, @NotNull Response<ResultData<EventAllItemList>> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        ResultData data = response.body();
        // A missing body returns early without posting, so observers of eventListLiveData see no
        // change for this case, unlike a null payload below.
        if (data == null) {
            FileUtils.logDebug("l01", "Null request response");
            return;
        }
        FileUtils.logDebug("l01", StringBuilderUtils.newBuilder("requestResult.data=").append(data.data).toString());
        // A null payload is posted as ERROR so observers are notified.
        EventAllItemList list = (EventAllItemList) data.data;
        if (list == null) {
            this.viewModel.eventListLiveData.postValue(new Resource<>(ResourceStatus2.ERROR, null, "Null request data"));
            return;
        }
        Log.d("l01", list.toString());
        // The list is already in hand, so the Callable just returns it; subscribeOn(io) with
        // observeOn(mainThread) means the observer receives it on the main thread.
        Callable<EventAllItemList> callable = () -> list;
        Single<EventAllItemList> source = Single.fromCallable(callable).subscribeOn(Schedulers.io());
        Scheduler mainThread = AndroidSchedulers.mainThread();
        source.observeOn(mainThread).subscribe(this.observer);
    }
}
