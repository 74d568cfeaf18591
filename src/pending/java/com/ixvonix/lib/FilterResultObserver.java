package com.ixvonix.lib;

import androidx.paging.PagedList;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

/**
 * Posts paged filter results or errors to the owner's filter result.
 */
public final class FilterResultObserver implements SingleObserver {

    @NotNull
    public final EventRecorder owner;

    public FilterResultObserver(final EventRecorder owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(@NotNull final Throwable t) {
        EventRecorderCompanion companion = EventRecorder.companion;
        AppLog.error("a71", "filterDEvent onError", t);
        // Errors carry only the message and no data.
        owner.filterResult.m(new Resource<>(ResourceStatus2.ERROR, null, t.getMessage()));
    }

    @Override
    public final void onSubscribe(@NotNull final Disposable job) {
        kz1.f(job, "d");
    }

    @Override
    public final void onSuccess(final Object o) {
        final PagedList pagedList = (PagedList) o;
        kz1.f(pagedList, "list");
        // Success carries the list and no message.
        owner.filterResult.m(new Resource<>(ResourceStatus2.SUCCESS, pagedList, null));
    }

}
