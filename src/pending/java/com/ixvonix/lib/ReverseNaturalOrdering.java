/*
 * Orders Comparable values in descending natural order as a serializable singleton. b returns
 * NaturalOrdering.INSTANCE as the opposite ordering, and readResolve makes deserialization yield
 * INSTANCE.
 */
package com.ixvonix.lib;

import java.io.Serializable;

public final class ReverseNaturalOrdering
   extends Ordering
   implements Serializable {
   private static final long serialVersionUID = 0L;
   public static final ReverseNaturalOrdering INSTANCE = new ReverseNaturalOrdering();

   private Object readResolve() {
      return INSTANCE;
   }

   @Override
   public Ordering b() {
      return NaturalOrdering.INSTANCE;
   }

   @Override
   public int compare(Object leftValue, Object rightValue) {
      Comparable left = (Comparable) leftValue;
      Comparable right = (Comparable) rightValue;
      // A null left argument throws here, and identical references short-circuit to 0.
      left.getClass();
      // Swapping the arguments reverses the order, e.g. compare(1, 2) evaluates 2.compareTo(1),
      // which is positive.
      return left == right ? 0 : right.compareTo(left);
   }

   @Override
   public String toString() {
      return "Ordering.natural().reverse()";
   }
}
