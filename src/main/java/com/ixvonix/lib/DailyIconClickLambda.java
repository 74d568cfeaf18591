/*
 * Click handler of arity 1 that, given the clicked view, opens a new task list dialog in the
 * fragment's child fragment manager under the tag "taskDialog", then logs a gallery daily-icon
 * click event. It returns Unit, as Kotlin function types expect.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.norsalix.art.activity.fragment.BaseDialogFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment;
import com.norsalix.art.activity.fragment.TaskListDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DailyIconClickLambda extends Lambda implements Function1 {

    public final PaintingTaskListContainerFragment fragment;

    public DailyIconClickLambda(PaintingTaskListContainerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The view is only checked for null, so a null argument throws before any dialog is shown.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        BaseDialogFragment taskListDialog = new TaskListDialog();
        // getChildFragmentManager throws IllegalStateException on a fragment that is not attached,
        // so this must only run while the fragment is attached.
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        taskListDialog.show(childFragmentManager, "taskDialog");
        EventLogger.logEvent("Gallery_dailyIcon_onClick");
        return Unit.INSTANCE;
    }
}
