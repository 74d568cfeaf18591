package com.norsalix.art.activity.fragment;

import android.os.Bundle;

import com.ixvonix.lib.AnalyticsEvents;
import com.ixvonix.lib.BundleFactory;
import kotlin.Unit;

/**
 * Loader callback that opens a task launched from a push notification once its data is available.
 */
public final class PushImageClickListener implements LoadTaskHelper.Callback {
    public final PaintingTaskListContainerFragment fragment;
    public final String taskId;

    /**
     * A failed load is ignored; no task opens and nothing is logged.
     */
    @Override
    public final void onFailure() {
    }

    public PushImageClickListener(PaintingTaskListContainerFragment paintingTaskListContainerFragment, String str) {
        this.fragment = paintingTaskListContainerFragment;
        this.taskId = str;
    }

    @Override
    public final void onSuccess() {
        // The fragment may be detached by the time loading finishes, so the task opens only while
        // it is still added.
        if (this.fragment.isAdded()) {
            PaintingTaskListContainerFragment.fetchAndOpenTask(this.fragment, this.taskId);
            AnalyticsEvents.Companion analyticsEvents = AnalyticsEvents.INSTANCE;
            Bundle bundleOf = BundleFactory.bundleOf("from", "push");
            Unit unit = Unit.INSTANCE;
            AnalyticsEvents.Companion.logEventWithParams(bundleOf, "Image_onClick");
        }
    }
}
