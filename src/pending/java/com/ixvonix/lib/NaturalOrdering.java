/*
 * Singleton ordering that compares values by their own compareTo, with
 * ReverseNaturalOrdering.INSTANCE as its reverse.
 */
package com.ixvonix.lib;

import java.io.Serializable;

public final class NaturalOrdering extends Ordering implements Serializable {

    public static final NaturalOrdering instance = new NaturalOrdering();
    private static final long serialVersionUID = 0L;

    @Override
    public Ordering reverse() {
        return ReverseNaturalOrdering.INSTANCE;
    }

    @Override
    public int compare(Object left, Object right) {
        Comparable leftValue = (Comparable) left;
        Comparable rightValue = (Comparable) right;
        // These calls throw NullPointerException on null arguments before any comparison runs.
        leftValue.getClass();
        rightValue.getClass();
        return leftValue.compareTo(rightValue);
    }

    @Override
    public String toString() {
        return "Ordering.natural()";
    }

    /**
     * Deserializing returns the shared instance, so only one object exists.
     */
    private Object readResolve() {
        return instance;
    }

}
