/*
 * Wraps one long value that cannot change after construction.
 */
package com.ixvonix.lib;

public final class TimeValue {
    public final long value;

    public TimeValue(long value) {
        this.value = value;
    }
}
