/*
 * Receives each new paged list of task briefs and hands it to a TaskBriefLoader, which becomes the
 * source of a Single. That Single runs on the RxJava io scheduler and delivers its result to the
 * stored FilterResultObserver on the Android main thread. Each call starts a new, independent
 * subscription, and nothing earlier is cancelled or kept.
 */
package com.ixvonix.lib;

import androidx.paging.PagedList;

import com.norsalix.art.model.PaintingTaskBrief;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PagedListSubscriber2 extends Lambda<Unit> implements Function1<PagedList<PaintingTaskBrief>, Unit> {

    public final FbEventListViewModel source;

    public final FilterResultObserver observer;

    @Override
    public Unit invoke(PagedList<PaintingTaskBrief> pagedList) {
        PagedList<PaintingTaskBrief> result = pagedList;
        FbEventListViewModel recorder = this.source;
        FilterResultObserver resultObserver = this.observer;
        // getClass only throws if source is null; the view model is not otherwise used here.
        recorder.getClass();
        TaskBriefLoader loader = new TaskBriefLoader(result, 1);
        Single single = Single.create(loader).subscribeOn(Schedulers.io());
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        single.observeOn(mainScheduler).subscribe(resultObserver);
        return Unit.INSTANCE;
    }

    public PagedListSubscriber2(FbEventListViewModel monthDayPagedAdapter, FilterResultObserver menuFragment) {
        super(1);
        this.source = monthDayPagedAdapter;
        this.observer = menuFragment;
    }
}
