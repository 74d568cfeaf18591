/*
 * Receives the outcome of a single ranking-list request and passes it to the owner's
 * rankingLiveData as a Resource. On success the Resource holds the list; on error it holds no data
 * and the exception message. onSubscribe keeps no Disposable, so this observer cannot cancel the
 * request.
 */
package com.ixvonix.lib;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import com.norsalix.art.model.RankingList;

import org.jetbrains.annotations.NotNull;

public final class FilterTaskListObserver implements SingleObserver {
    public final SharedServiceImpl owner;

    @Override
    public final void onError(@NotNull Throwable e) {
        int logId = SharedServiceImpl.LOG_ID;
        AppLog.error("yk3", "filterTaskList onError", e);
        // getMessage can be null, which gives an error Resource with no message.
        this.owner.rankingLiveData.m(new Resource<>(ResourceStatus2.ERROR, null, e.getMessage()));
    }

    @Override
    public final void onSuccess(Object value) {
        RankingList list = (RankingList) value;
        this.owner.rankingLiveData.m(new Resource<>(ResourceStatus2.SUCCESS, list, null));
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    public FilterTaskListObserver(SharedServiceImpl owner) {
        super();
        this.owner = owner;
    }
}
