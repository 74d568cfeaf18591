/*
 * Abstract SerializerModule that wraps another SerializerModule, kept in delegate for subclasses
 * to use.
 */
package com.ixvonix.lib;

public abstract class DelegatingAdapter<T, U> extends SerializerModule {
    public final SerializerModule delegate;

    public DelegatingAdapter(SerializerModule serializerModule) {
        this.delegate = serializerModule;
    }
}
