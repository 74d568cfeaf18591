package com.ixvonix.lib;

/**
 * The type parameter limits which ErrorEvent subtype an implementation accepts.
 */
public interface ErrorEventHandler<T extends ErrorEvent> {
    void handleError(T t);
}
