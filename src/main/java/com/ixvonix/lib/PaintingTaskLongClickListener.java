/*
 * Long-pressing the bound view adds 100.0 to the painting activity's bucket progress and returns
 * true, which tells Android the long press was consumed so no click follows.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.PaintingTaskActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PaintingTaskLongClickListener implements View.OnLongClickListener {

    public final PaintingTaskActivity activity;

    public PaintingTaskLongClickListener(PaintingTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        PaintingTaskActivity activity = this.activity;
        String str = PaintingTaskActivity.pendingTaskId;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.addBucketProgress(100.0f);
        return true;
    }
}
