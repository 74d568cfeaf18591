/*
 * Adapts TaskListHelper.mapTaskList to a one-argument Kotlin function, so a list can be mapped
 * wherever a Function1 is expected.
 */
package com.ixvonix.lib;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ListMapper extends Lambda implements Function1 {
    public final TaskListHelper taskListHelper;

    public ListMapper(TaskListHelper taskListHelper) {
        super(1);
        this.taskListHelper = taskListHelper;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        // Throws NullPointerException if the helper is null, even though the mapping itself is
        // static.
        this.taskListHelper.getClass();
        return TaskListHelper.mapTaskList(list);
    }
}
