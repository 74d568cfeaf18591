/*
 * Writes the outcome of one filtering Single into the view model's result LiveData: either a
 * SUCCESS resource holding the filtered list, or an ERROR resource carrying the exception message
 * after it is logged.
 */
package com.ixvonix.lib;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import androidx.paging.PagedList;

import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.NotNull;

public final class TaskListSingleObserver implements SingleObserver {

    public final TaskListViewModel2 viewModel;

    public TaskListSingleObserver(TaskListViewModel2 viewModel) {
        this.viewModel = viewModel;
    }


    /**
     * The Disposable is not kept, so a running filter cannot be cancelled from here.
     */
    @Override
    public final void onSubscribe(@NotNull Disposable d) {

    }

    @Override
    public final void onSuccess(Object o) {
        PagedList<PaintingTaskBrief> list = (PagedList<PaintingTaskBrief>) o;
        // setValue is valid here because TaskFilterFunction delivers results on the main thread.
        viewModel.resultLiveData.setValue(new Resource<>(ResourceStatus2.SUCCESS, list, null));
    }

    @Override
    public final void onError(@NotNull Throwable e) {
        AppLog.error("ll2", "filterTaskList onError", e);
        viewModel.resultLiveData.setValue(new Resource<>(ResourceStatus2.ERROR, null, e.getMessage()));
    }
}
