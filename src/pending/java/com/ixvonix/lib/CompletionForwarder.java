/*
 * Fixes a callback and a request at construction. When onCompleted fires, converts the request
 * with ResultRelay.toResult and passes the outcome to the callback, so conversion happens only at
 * completion time.
 */
package com.ixvonix.lib;

public final class CompletionForwarder implements CompletionNotifier.Listener {
    public final ResultRelay.Callback callback;
    public final ResultRelay.Request source;

    public CompletionForwarder(ResultRelay.Callback callback, ResultRelay.Request source) {
        this.callback = callback;
        this.source = source;
    }

    @Override // CompletionNotifier.Listener
    public final void onCompleted() {
        this.callback.onResult(ResultRelay.toResult(this.source));
    }
}
