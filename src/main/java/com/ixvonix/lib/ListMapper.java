package com.ixvonix.lib;

import java.util.List;

public final class ListMapper extends FunctionBase implements Callback4 {
    public final TaskListHelper taskListHelper;

    public ListMapper(TaskListHelper taskListHelper) {
        super(1);
        this.taskListHelper = taskListHelper;
    }

    /**
     * Maps a task list through TaskListHelper.mapTaskList. A null list fails the not-null check
     * first.
     */
    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        KotlinIntrinsics.checkNotNullParameter(list, "it");
        this.taskListHelper.getClass();
        return TaskListHelper.mapTaskList(list);
    }
}
