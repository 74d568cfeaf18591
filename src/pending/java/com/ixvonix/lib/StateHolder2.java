/*
 * Starts with a BreadcrumbsErrorHandler as store, a CoroutineBuilders as dispatcher and an empty
 * observer list, then subscribes a callback bound to this holder on source, which must be a
 * SignalEmitter or the cast throws. Subscribing last means a callback fired during subscribe finds
 * every field already set.
 */
package com.ixvonix.lib;

import androidx.annotation.GuardedBy;

import java.util.ArrayList;

public final class StateHolder2 {
    public volatile StateStore store;
    public volatile StateDispatcher dispatcher;
    @GuardedBy("this")
    public final ArrayList observers;

    public StateHolder2(Source<StateConnector> source) {
        BreadcrumbsErrorHandler errorHandler = new BreadcrumbsErrorHandler();
        CoroutineBuilders builders = new CoroutineBuilders();
        this.store = errorHandler;
        this.observers = new ArrayList();
        this.dispatcher = builders;
        androidx.core.view.inputmethod.a callback = new androidx.core.view.inputmethod.a(this, 11);
        ((SignalEmitter) source).subscribe(callback);
    }
}
