/*
 * Getter and setter pair for a delegated property, keyed by owner and KProperty.
 */
package com.ixvonix.lib;

import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

public interface ReadWriteDelegate<T, V> {
  V getValue(T thisRef, @NotNull KProperty<?> property);

  void setValue(T thisRef, @NotNull KProperty<?> property, V value);
}
