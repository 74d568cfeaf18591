package com.ixvonix.lib;

import com.norsalix.art.model.PaintingTaskBrief;

import kotlin.NotImplementedError;

/**
 * The task preview screen of the new daily flow. This version has no preview screen (like
 * ModuleDetailActivity.showTaskPreview), so open never returns normally.
 */
public final class TaskPreviewHelper {
    private TaskPreviewHelper() {
    }

    public static Void open(PaintingTaskBrief brief) {
        throw new NotImplementedError("An operation is not implemented: task preview");
    }
}
