/*
 * Function0 that builds a new MaxRevenueReporter on each invoke; RevenueAccumulator wraps INSTANCE
 * in lazy, which keeps the first one.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ListenerFactory extends Lambda implements Function0 {
  public static final ListenerFactory INSTANCE = new ListenerFactory();

  @Override
  public final Object invoke() {
    return new MaxRevenueReporter();
  }

  public ListenerFactory() {
    super(0);
  }
}
