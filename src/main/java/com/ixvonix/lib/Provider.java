package com.ixvonix.lib;

/**
 * Supplies an instance of T each time it is called.
 */
public interface Provider<T> {
    /**
     * Returns instance of the provided type
     */
    T get();
}
