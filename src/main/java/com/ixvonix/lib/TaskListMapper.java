package com.ixvonix.lib;

import androidx.paging.PagedList;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Runs for every list the paged LiveData emits. The ThemeMapper work is subscribed on Schedulers.io()
 * and its result reaches observer on the main thread.
 */
public final class TaskListMapper extends Lambda implements Function1 {
   @NotNull
   public final PaintingTaskListViewModel viewModel;
   public final TaskListObserver observer;

   @Override
   public final Object invoke(Object v) {
      PagedList list = (PagedList) v;
      TaskListObserver observer = this.observer;
      // A new chain is built per emitted list; nothing here links it to earlier ones.
      Single source = Single.create(new ThemeMapper(list, 3)).subscribeOn(Schedulers.io());
      Scheduler scheduler = AndroidSchedulers.mainThread();
      Single task = source.observeOn(scheduler);
      task.subscribe(observer);
      return Unit.INSTANCE;
   }

   public TaskListMapper(PaintingTaskListViewModel viewModel, TaskListObserver observer) {
      super(1);
      this.viewModel = viewModel;
      this.observer = observer;
   }
}
