/*
 * Disposable handle for a runnable posted to a handler-backed context; dispose removes the
 * callback from the handler, so it does not run if it is still pending.
 */
package com.ixvonix.lib;

import kotlinx.coroutines.DisposableHandle;

public final class RemoveCallbackTask implements DisposableHandle {
    public final HandlerContext view;
    public final Runnable callback;

    public RemoveCallbackTask(HandlerContext handlerContext, Runnable runnable) {
        this.view = handlerContext;
        this.callback = runnable;
    }

    @Override
    public final void dispose() {
        this.view.handler.removeCallbacks(this.callback);
    }
}
