package com.ixvonix.lib;

/**
 * The type parameter limits which ErrorEvent subtype an implementation accepts.
 */
public interface ErrorHandler<T extends ErrorEvent> {
    void handleError(T t);
}
