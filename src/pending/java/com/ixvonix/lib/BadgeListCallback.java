/*
 * Handles the Retrofit reply to a badge-list request. A failure is logged and an ERROR Resource
 * carrying the throwable's message is passed to the AppComponent's badgeListLiveData. A reply with
 * a body has its BadgeList handed to BadgeListMapper, and the ResultConsumer gets the mapped
 * result.
 */
package com.ixvonix.lib;

import android.util.Log;

import com.norsalix.art.model.BadgeList;
import com.norsalix.art.request.ResultData;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BadgeListCallback implements Callback<ResultData<BadgeList>> {

    /**
     * Despite its name, this holds the AppComponent whose badgeListLiveData receives failures.
     */
    public final AppComponent badgeRepository;
    public final ResultConsumer resultObserver;

    public BadgeListCallback(AppComponent appComponent, ResultConsumer resultConsumer) {
        this.badgeRepository = appComponent;
        this.resultObserver = resultConsumer;
    }

    @Override
    public final void onFailure(@NotNull Call<ResultData<BadgeList>> call, @NotNull Throwable t) {
        int i = AppComponent.DEFAULT_VALUE;
        kz1.f(call, "call");
        kz1.f(t, "t");
        AppLog.error("dk", "refreshBadgeList.onFailure", t);
        this.badgeRepository.badgeListLiveData.m(new Resource<>(ResourceStatus2.ERROR, null, t.getMessage()));
    }

    @Override
    public final void onResponse(@NotNull Call<ResultData<BadgeList>> call, @NotNull Response<ResultData<BadgeList>> response) {
        int i = AppComponent.DEFAULT_VALUE;
        kz1.f(call, "call");
        kz1.f(response, "response");
        ResultData<BadgeList> body = response.body();
        // A missing body is only logged: neither badgeListLiveData nor the ResultConsumer is told,
        // so nothing reports that the request ended.
        if (body == null) {
            AppLog.debug("dk", "Null request response");
            return;
        }
        AppLog.debug("dk", "requestResult.data=" + body.data);
        BadgeList data = (BadgeList) body.data;
        Log.d("dk", data.toString());
        AppComponent appComponent = this.badgeRepository;
        // The consumer subscribes directly to the Single, so it receives BadgeListMapper's result
        // or error.
        ResultConsumer listener = this.resultObserver;
        appComponent.getClass();
        // load on the background scheduler, deliver on the main thread
        new SingleObserveOn<>(new SingleCreate<>(new BadgeListMapper(data, 1)).subscribeOn(Schedulers.io()), AndroidSchedulers.mainThread()).subscribe(listener);
    }
}
