/*
 * Adapts a Handler to Executor: each runnable is posted to the handler's queue and runs later on
 * its looper thread, never inline.
 */
package com.ixvonix.lib;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
