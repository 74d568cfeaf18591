/*
 * Comparator singleton that orders Comparable values in reverse natural order by comparing b to a.
 */
package com.ixvonix.lib;

import java.util.Comparator;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class OrderingHolder implements Comparator {

  @NotNull
  public static final OrderingHolder INSTANCE = new OrderingHolder();

  @Override
  @NotNull
  public final Comparator<Comparable<Object>> reversed() {
    // Reversing this comparator yields the natural-order comparator singleton.
    return (Comparator<Comparable<Object>>) (Comparator) NaturalOrderComparator.INSTANCE;
  }

  @Override
  public final int compare(Object a, Object b) {
    Comparable a2 = (Comparable) a;
    Comparable b2 = (Comparable) b;
    // Null arguments throw through the Kotlin null checks. Example: compare(1, 2) returns
    // 2.compareTo(1), which is positive, so 2 sorts before 1.
    Intrinsics.checkNotNullParameter(a2, "a");
    Intrinsics.checkNotNullParameter(b2, "b");
    return b2.compareTo(a2);
  }
}
