/*
 * Receives the single result of a filter query and publishes it on the owner view model's result
 * LiveData as a Resource: the paged list on success, or an error status carrying only the
 * throwable's message on failure.
 */
package com.ixvonix.lib;

import androidx.paging.PagedList;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class FilterResultObserver implements SingleObserver {

    @NotNull
    public final FbEventListViewModel owner;

    public FilterResultObserver(final FbEventListViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(@NotNull final Throwable t) {
        AppLog.error("a71", "filterDEvent onError", t);
        // postValue lets this run on a background thread; data is null and only the message
        // reaches observers.
        owner.resultLiveData.postValue(new Resource<>(ResourceStatus2.ERROR, null, t.getMessage()));
    }

    @Override
    public final void onSubscribe(@NotNull final Disposable job) {
        // The disposable is not kept, so nothing here can cancel the query.
        Intrinsics.checkNotNullParameter(job, "d");
    }

    @Override
    public final void onSuccess(final Object o) {
        final PagedList pagedList = (PagedList) o;
        Intrinsics.checkNotNullParameter(pagedList, "list");
        owner.resultLiveData.postValue(new Resource<>(ResourceStatus2.SUCCESS, pagedList, null));
    }

}
