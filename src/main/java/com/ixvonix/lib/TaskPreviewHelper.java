package com.ixvonix.lib;

import com.norsalix.art.model.PaintingTaskBrief;

/**
 * The task preview of the new daily flow, under the name the daily list calls it by: it hands on
 * to TaskNavigator.showPreview.
 */
public final class TaskPreviewHelper {
    /**
     * Only a static method is offered, so the class is never instantiated.
     */
    private TaskPreviewHelper() {
    }

    public static void open(PaintingTaskBrief brief) {
        TaskNavigator.showPreview(brief);
    }
}
