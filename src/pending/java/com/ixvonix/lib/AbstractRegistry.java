/*
 * Abstract base for ScarAdLoader2 implementations that keeps a connector, a signal collector, an
 * error listener and a handler map as public mutable fields. The constructor sets only the
 * listener.
 */
package com.ixvonix.lib;

import java.util.concurrent.ConcurrentHashMap;

public abstract class AbstractRegistry implements ScarAdLoader2 {
    public AdConnector connector;
    public AbstractSignalCollector executor;
    public ErrorEventHandler<AdsError> listener;
    /**
     * The map is raw-typed, so key and value types are unchecked, and ConcurrentHashMap rejects
     * null keys and values.
     */
    public ConcurrentHashMap handlers = new ConcurrentHashMap();

    public AbstractRegistry(ErrorEventHandler<AdsError> eventListener) {
        this.listener = eventListener;
    }
}
