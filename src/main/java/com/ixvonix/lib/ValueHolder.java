package com.ixvonix.lib;

/**
 * Holds one value that a lambda can read and replace, so it can be passed around as a single
 * object.
 */
public final class ValueHolder<T> {

    public T value;

    public ValueHolder() {
    }
}
