/*
 * Receives one ThemeMapper result on the main thread and writes it to the view model's state
 * LiveData. A list becomes a SUCCESS Resource; an error becomes an ERROR Resource with no list and
 * the exception's message.
 */
package com.ixvonix.lib;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import androidx.paging.PagedList;

import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class TaskListObserver implements SingleObserver<PagedList<PaintingTaskBrief>> {
   @NotNull
   public final PaintingTaskListViewModel viewModel;

   @Override
   public void onSubscribe(@NotNull Disposable d) {
      // The Disposable is not kept, so this observer cannot cancel the subscription.
      Intrinsics.checkNotNullParameter(d, "d");
   }

   @Override
   public void onSuccess(@NotNull PagedList<PaintingTaskBrief> list) {
      Intrinsics.checkNotNullParameter(list, "list");
      // setValue has to run on the main thread, which the mapper's observeOn provides.
      this.viewModel.stateLiveData.setValue(new Resource<>(ResourceStatus2.SUCCESS, list, null));
   }

   @Override
   public void onError(@NotNull Throwable e) {
      AppLog.error("PaintingTaskListRes", "filterTaskList onError", e);
      this.viewModel.stateLiveData.setValue(new Resource<>(ResourceStatus2.ERROR, null, e.getMessage()));
   }

   public TaskListObserver(PaintingTaskListViewModel viewModel) {
      super();
      this.viewModel = viewModel;
   }
}
