/*
 * Compares values with their own compareTo and is offered as one shared INSTANCE built in the
 * static initializer. Its reversed view is a separate holder's instance rather than a new wrapping
 * comparator.
 */
package com.ixvonix.lib;

import java.util.Comparator;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class NaturalOrderComparator
        implements Comparator {
    @NotNull
    public static final NaturalOrderComparator INSTANCE;

    @Override
    public int compare(Object left, Object right) {
        // A non-Comparable argument fails the cast with ClassCastException before the null checks
        // run, and null arguments are rejected by the checks.
        Comparable a = (Comparable) left;
        Comparable b = (Comparable) right;
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        return a.compareTo(b);
    }

    @Override
    @NotNull
    public Comparator<Comparable<Object>> reversed() {
        // The holder's instance is cast through the raw type to fit the declared return type.
        return (Comparator<Comparable<Object>>) (Comparator) ReverseOrderingHolder.INSTANCE;
    }

    static {
        NaturalOrderComparator instance = new NaturalOrderComparator();
        INSTANCE = instance;
    }
}
