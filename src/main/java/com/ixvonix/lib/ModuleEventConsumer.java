package com.ixvonix.lib;

import io.reactivex.functions.Consumer;

/** Logs whether a module report reached the server; a failed report is not retried. */
public final class ModuleEventConsumer implements Consumer<Boolean> {
    @Override
    public void accept(Boolean reported) {
        // Only logs. A false result changes nothing else.
        AppLog.debug(PaintingTaskManager.TAG, "uploadModuleEvent result: " + reported);
    }
}
