package com.ixvonix.lib;

import java.util.AbstractSet;

/**
* Abstract base class for {@link java.util.Set} implementations that has a known size.
*/
public abstract class SizedAbstractSet<E> extends AbstractSet<E> implements SizedCollection {
    /**
     * Returns the size reported by {@link #computeSize()}.
     */
    @Override
    public final int size() {
        // size() is final, so subclasses supply the count only through computeSize().
        return computeSize();
    }

    /**
     * Computes the size of the set.
     */
    public abstract int computeSize();
}
