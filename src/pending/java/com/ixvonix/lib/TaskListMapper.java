package com.ixvonix.lib;

import androidx.paging.PagedList;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Runs for every list the paged LiveData emits. The ThemeMapper work is subscribed on Schedulers.c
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
      Observable source = new Observable2<>(new ThemeMapper(list, 3)).subscribeOn(Schedulers.c);
      Scheduler scheduler = AndroidSchedulers.mainThread();
      SubscribeTask<PagedList> task = new SubscribeTask<>(source, scheduler);
      task.subscribe(observer);
      return Unit.INSTANCE;
   }

   public TaskListMapper(PaintingTaskListViewModel viewModel, TaskListObserver observer) {
      super(1);
      this.viewModel = viewModel;
      this.observer = observer;
   }
}
