/*
 * For each PagedList it receives, runs a PagedListCallable over that list on the background
 * scheduler. The single result is delivered to the stored observer on the main thread.
 */
package com.ixvonix.lib;

import androidx.paging.PagedList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PagedListSubscriber extends Lambda implements Function1 {
    public final PagedListLoader loader;
    public final PagedListObserver observer;

    public PagedListSubscriber(PagedListLoader loader, PagedListObserver observer) {
        super(1);
        this.loader = loader;
        this.observer = observer;
    }

    @Override
    public final Object invoke(Object obj) {
        PagedList pagedList = (PagedList) obj;
        // A fresh single stream is built on each call, so every list gets its own subscription.
        PagedListCallable callable = new PagedListCallable(pagedList, 1);
        SingleStream subscribed = new CallableSingle<>(callable).subscribeOn(SchedulerProvider.background);
        TaskScheduler scheduler = UiSchedulers.mainThread();
        new ObserveOnSingle<>(subscribed, scheduler).subscribe(this.observer);
        return Unit.INSTANCE;
    }
}
