/*
 * IntFunction that returns a new ArchiveEntry array of the requested size.
 */
package com.ixvonix.lib;

import java.util.function.IntFunction;

public final class ArrayGenerator implements IntFunction {
    @Override
    public final Object apply(int size) {
        return new ArchiveEntry[size];
    }
}
