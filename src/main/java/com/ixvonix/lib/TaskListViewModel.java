package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.NotNull;

/**
 * The pictures of one category (taskListKey) for a screen that only reads them, such as an event
 * page: the paged list and its load state come from a PaintingTaskListViewModel of that key.
 */
public final class TaskListViewModel extends ViewModel {
    @NotNull
    public final Application application;
    public final int pageSize;
    @NotNull
    public final PaintingTaskListViewModel taskListModel;

    /**
     * taskListKey is passed to the inner model and is not kept here.
     */
    public TaskListViewModel(@NotNull Application application, @NotNull String taskListKey, int pageSize) {
        this.application = application;
        this.pageSize = pageSize;
        // One inner model per instance, created here, so its key and flags cannot change for this
        // model's life.
        this.taskListModel = new PaintingTaskListViewModel(taskListKey, false, false, false, "event");
    }

    /** The list's load state and pages: LOADING, then SUCCESS with the pictures or ERROR. */
    @NotNull
    public final LiveData<Resource<PagedList<PaintingTaskBrief>>> getTaskList() {
        return taskListModel.getTaskListLiveData();
    }
}
