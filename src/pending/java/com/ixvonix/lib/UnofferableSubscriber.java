/*
 * Abstract base that is both an AtomicInteger and a CountedSource. offer always throws
 * UnsupportedOperationException; subclasses provide everything else.
 */
package com.ixvonix.lib;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class UnofferableSubscriber<T> extends AtomicInteger implements CountedSource<T> {
    private static final long serialVersionUID = -1001730202384742097L;

    @Override // com.ixvonix.lib.CountedSource
    public final boolean offer(T t) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
