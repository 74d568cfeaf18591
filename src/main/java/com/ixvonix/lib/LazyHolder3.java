package com.ixvonix.lib;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class LazyHolder3 {

  /**
   * Built on first access through DefaultInstanceFactory.INSTANCE.
   */
  @NotNull
  public static final AdSpaceLazy lazyInstance = LazyFactory.lazyUnsafe(DefaultInstanceFactory.INSTANCE);
}
