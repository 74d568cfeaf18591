/*
 * Wraps a mutable long in a Serializable object whose toString prints the bare number.
 */
package com.ixvonix.lib;

import java.io.Serializable;

public final class LongHolder implements Serializable {
    public long value;

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
