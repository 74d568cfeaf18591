/*
 * Connects the push preview dialog to the painting task list fragment: a close click does nothing,
 * and a color-now click fetches and opens the stored task id, then logs an image click tagged
 * "push".
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;

import com.ixvonix.lib.EventLogger;
import com.ixvonix.lib.BundleFactory;

/**
 * Push preview dialog listener: "color now" opens the task launched from a push notification.
 */
public final class PushImageClickListener implements PushPreviewDialog.PushPreviewListener {
    public final PaintingTaskListContainerFragment fragment;
    public final String taskId;

    @Override
    public final void onCloseClick() {
    }

    public PushImageClickListener(PaintingTaskListContainerFragment paintingTaskListContainerFragment, String str) {
        this.fragment = paintingTaskListContainerFragment;
        this.taskId = str;
    }

    @Override
    public final void onColorNowClick() {
        // When the fragment is no longer added, a late click neither opens the task nor logs an
        // event.
        if (this.fragment.isAdded()) {
            PaintingTaskListContainerFragment.fetchAndOpenTask(this.fragment, this.taskId);
            Bundle bundleOf = BundleFactory.bundleOf("from", "push");
            EventLogger.logEvent(bundleOf, "Image_onClick");
        }
    }
}
