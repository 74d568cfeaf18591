package com.ixvonix.lib;

/**
 * A mutable int shared between a caller and the callbacks it hands out, e.g. a repeat count or a
 * running total.
 */
public final class CounterValue {
    /**
     * Starts at 0 and is not synchronized.
     */
    public int value;
}
