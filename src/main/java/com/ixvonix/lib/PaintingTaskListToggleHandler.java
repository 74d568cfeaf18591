/*
 * Kotlin one-argument function that reacts to a boolean flag for one tab of
 * PaintingTaskListActivity. invoke updates the activity's highlight icon with the flag. It also
 * shows or hides the red dot on the tab view found for taskIdentifier, then returns Unit.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.PaintingTaskListActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PaintingTaskListToggleHandler extends Lambda implements Function1 {
    public final TabInfo taskIdentifier;
    public final PaintingTaskListActivity activity;

    public PaintingTaskListToggleHandler(PaintingTaskListActivity paintingTaskListActivity, TabInfo taskIdentifier) {
        // 1 is the function's arity for the Kotlin Lambda base.
        super(1);
        this.activity = paintingTaskListActivity;
        this.taskIdentifier = taskIdentifier;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Boolean argument throws ClassCastException and a null one throws
        // NullPointerException.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        PaintingTaskListActivity.updateHighlightIcon(this.activity, booleanValue);
        com.norsalix.art.view.TaskListContainerTabView taskListener = this.activity.getTabView(this.taskIdentifier);
        if (taskListener != null) {
            // 0 is View.VISIBLE and 8 is View.GONE; when no tab view is found, the red dot step is
            // skipped.
            taskListener.setRedDotVisibility(booleanValue ? 0 : 8);
        }
        return Unit.INSTANCE;
    }
}
