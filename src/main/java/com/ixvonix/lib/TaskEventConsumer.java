package com.ixvonix.lib;

import io.reactivex.functions.Consumer;

/** Logs whether a picture-opened report reached the server; a failed report is not retried. */
public final class TaskEventConsumer implements Consumer<Boolean> {
    @Override
    public void accept(Boolean reported) {
        // The result is only logged; nothing else depends on it.
        AppLog.debug(PaintingTaskManager.TAG, "uploadTaskEvent result: " + reported);
    }
}
