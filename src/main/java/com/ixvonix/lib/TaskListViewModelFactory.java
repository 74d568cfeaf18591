/*
 * Supplies ViewModelProvider with TaskListViewModel instances built from an application, a
 * task-list key and a page size held by the factory.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class TaskListViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    @NotNull
    public final Application application;
    @NotNull
    public final String taskListKey;
    public final int pageSize;

    /** A list of taskListKey with the page size of the app's other picture lists. */
    public TaskListViewModelFactory(@NotNull Application application, @NotNull String taskListKey) {
        this(application, taskListKey, 100);
    }

    /**
     * Only taskListKey is null-checked; the page size is stored as given and passed unchanged to
     * every model.
     */
    public TaskListViewModelFactory(@NotNull Application application, @NotNull String taskListKey, int pageSize) {
        super();
        Intrinsics.checkNotNullParameter(taskListKey, "taskListKey");
        this.application = application;
        this.taskListKey = taskListKey;
        this.pageSize = pageSize;
    }

    /**
     * Returns a new TaskListViewModel whatever class is requested, so ask only for that type or a
     * supertype; the unchecked cast lets a mismatch surface at the caller.
     */
    @Override
    @NotNull
    public final <T extends ViewModel> T create(@NotNull Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        return (T) new TaskListViewModel(this.application, this.taskListKey, this.pageSize);
    }
}
