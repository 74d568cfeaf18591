/*
 * Holds one shared Lazy whose value DefaultInstanceFactory creates on first access. Later reads
 * return that same value.
 */
package com.ixvonix.lib;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;

@StabilityInferred(parameters = 0)
public final class LazyHolder3 {

  /**
   * Built on first access through DefaultInstanceFactory.INSTANCE.
   */
  @NotNull
  public static final Lazy lazyInstance = LazyKt.lazy(DefaultInstanceFactory.INSTANCE);
}
