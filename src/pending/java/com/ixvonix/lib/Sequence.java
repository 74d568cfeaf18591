package com.ixvonix.lib;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

/**
 * Values of type T are reached only through iterator().
 */
public interface Sequence<T> {
  /**
   * Returns an [Iterator] that returns the values from the sequence.
   */
  @NotNull Iterator<T> iterator();
}
