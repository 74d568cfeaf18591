/*
 * Kotlin no-argument function that, when invoked, calls refreshTasks on the
 * PaintingTaskListActivity it was built with and returns Unit.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.PaintingTaskListActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TaskListRefreshAction extends Lambda implements Function0 {
    public final PaintingTaskListActivity activity;

    @Override
    public final Object invoke() {
        PaintingTaskListActivity activity = this.activity;
        int initialState = PaintingTaskListActivity.INITIAL_STATE;
        activity.refreshTasks();
        return Unit.INSTANCE;
    }

    public TaskListRefreshAction(PaintingTaskListActivity activity) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.activity = activity;
    }
}
