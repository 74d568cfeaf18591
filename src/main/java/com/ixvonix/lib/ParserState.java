/*
 * Mutable serializable holder for one value; toString prints the value, or "null" when it is
 * unset.
 */
package com.ixvonix.lib;

import java.io.Serializable;

public final class ParserState<T> implements Serializable {
    public T value;

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
