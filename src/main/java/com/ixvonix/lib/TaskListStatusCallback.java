/*
 * One-argument callback that takes a Boolean status for one tab of the painting task list screen.
 * It passes the flag to the activity's highlight icon update, then shows the red dot on that tab's
 * view when the flag is true and hides it when false. It returns Unit.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.PaintingTaskListActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TaskListStatusCallback extends Lambda implements Function1 {
    public final PaintingTaskListActivity activity;
    public final TabInfo target;

    public TaskListStatusCallback(PaintingTaskListActivity activity, TabInfo target) {
        super(1);
        this.activity = activity;
        this.target = target;
    }

    @Override
    public final Object invoke(Object input) {
        boolean visible;
        TabInfo target;
        com.norsalix.art.view.TaskListContainerTabView taskListener;
        PaintingTaskListActivity.updateHighlightIcon(activity, visible = ((Boolean)input).booleanValue());
        if ((taskListener = activity.getTabView(target = this.target)) != null) {
            // 0 and 8 are View.VISIBLE and View.GONE. A tab with no view is skipped.
            taskListener.setRedDotVisibility(visible ? 0 : 8);
        }
        return Unit.INSTANCE;
    }
}
