/*
 * Buffer2 subclass, constructed with the argument 1, that adds a mutable startTimeMillis field.
 */
package com.ixvonix.lib;

public final class LongCounterTask extends Buffer2 {
    public long startTimeMillis;

    public LongCounterTask() {
        super(1);
    }
}
