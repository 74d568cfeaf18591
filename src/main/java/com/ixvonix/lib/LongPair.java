/*
 * Immutable holder for two long values, each set once in the constructor.
 */
package com.ixvonix.lib;

public final class LongPair{
    public final long first;
    public final long second;

    public LongPair(final long first, final long second) {
        this.first = first;
        this.second = second;
    }
}
