/*
 * Function0 whose invoke returns a new PaidEventReporter(1) on each call; RevenueAccumulator's
 * lazy trackerHolder keeps the first one.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TrackerFactory extends Lambda implements Function0 {
  public static final TrackerFactory INSTANCE = new TrackerFactory();

  @Override
  public final Object invoke() {
      return new PaidEventReporter(1);
  }

  public TrackerFactory() {
    super(0);
  }
}
