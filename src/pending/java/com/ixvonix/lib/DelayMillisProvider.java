/*
 * Supplies a delay as a two-argument Kotlin lambda, shared through one singleton, that takes a
 * DelayPolicy.Scope receiver and an attempt number.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DelayMillisProvider extends Lambda implements Function2 {

  public static final DelayMillisProvider INSTANCE = new DelayMillisProvider();

  public DelayMillisProvider() {
    super(2);
  }

  @Override
  public final Object invoke(Object receiver, Object attempt) {
    DelayPolicy.Scope scope = (DelayPolicy.Scope) receiver;
    ((Number) attempt).intValue();
    Intrinsics.checkNotNullParameter(scope, "$this$delayMillis");
    // The attempt number is cast but does not change the result, so every call returns the same
    // 100 milliseconds.
    return 100L;
  }
}
