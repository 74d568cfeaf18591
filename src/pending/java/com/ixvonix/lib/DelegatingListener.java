/*
 * Dispatcher listener holding a ListenerOwner reference; it declares no methods of its own.
 */
package com.ixvonix.lib;

public final class DelegatingListener implements Dispatcher.Listener {
    public final ListenerOwner delegate;

    public DelegatingListener(ListenerOwner delegate) {
        this.delegate = delegate;
    }
}
