/*
 * Receives each PagedList emitted by the task list LiveData and runs FilterTaskListCallable on an
 * IO thread. It hands the result to the shared TaskListSingleObserver on the main thread, which
 * writes it into the view model's result LiveData.
 */
package com.ixvonix.lib;

import androidx.paging.PagedList;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.norsalix.art.model.PaintingTaskBrief;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TaskFilterFunction extends Lambda
        implements Function1 {


    public final TaskListViewModel2 viewModel;
    public final TaskListSingleObserver observer;

    public TaskFilterFunction(TaskListViewModel2 viewModel, TaskListSingleObserver observer) {
        // Arity 1, as required by the Kotlin Lambda base for a one-argument function.
        super(1);
        this.viewModel = viewModel;
        this.observer = observer;
    }

    @Override
    public final Object invoke(Object o) {
        PagedList<PaintingTaskBrief> list = (PagedList<PaintingTaskBrief>) o;

        // Filter the list off the UI thread and deliver the result to the observer
        FilterTaskListCallable callable = new FilterTaskListCallable(0, list, viewModel);
        Single<PagedList<PaintingTaskBrief>> single = Single.fromCallable(callable).subscribeOn(Schedulers.io());
        Scheduler scheduler = AndroidSchedulers.mainThread();
        // Each emission starts a fresh Single, and the same observer receives every result;
        // observing on the main thread is what lets it call setValue.
        single.observeOn(scheduler).subscribe(observer);

        return Unit.INSTANCE;
    }
}
