/*
 * One-argument Kotlin function that takes a Pair2 of two Booleans and increments each of two
 * shared IntCounter objects whose matching flag is true, then returns Unit.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PairCounterUpdate extends Lambda implements Function1 {
  public final IntCounter firstCounter;
  public final IntCounter secondCounter;

  public PairCounterUpdate(
      IntCounter firstCounter,
      IntCounter secondCounter
  ) {
    super(1);
    this.firstCounter = firstCounter;
    this.secondCounter = secondCounter;
  }

  @Override
  public final Object invoke(Object p) {
    Pair2 pair = (Pair2) p;
    Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
    // Unboxing throws NullPointerException on a null element, and the cast throws
    // ClassCastException on a non-Boolean element.
    boolean firstFlag = ((Boolean) pair.first).booleanValue();
    boolean secondFlag = ((Boolean) pair.second).booleanValue();
    // The flags are independent: a (true, true) pair increments both counters, and (false, false)
    // increments neither.
    if (firstFlag) {
      firstCounter.value++;
    }

    if (secondFlag) {
      secondCounter.value++;
    }

    return Unit.INSTANCE;
  }
}
