/*
 * Abstract StreamSource that keeps another StreamSource as its delegate for subclasses.
 */
package com.ixvonix.lib;

public abstract class DelegatingWrapper<T, R> extends StreamSource {

    public final StreamSource delegate;

    public DelegatingWrapper(StreamSource delegate) {
        this.delegate = delegate;
    }

}
