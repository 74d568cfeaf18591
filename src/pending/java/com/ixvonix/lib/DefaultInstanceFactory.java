/*
 * Zero-argument Kotlin lambda singleton whose invoke builds and returns a new Lazy on every call.
 */
package com.ixvonix.lib;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultInstanceFactory extends Lambda implements Function0 {

  public static final DefaultInstanceFactory INSTANCE = new DefaultInstanceFactory();

  public DefaultInstanceFactory() {

    // Arity 0 matches the Function0 interface.
    super(0);
  }

  @Override
  public final Object invoke() {

    return new Lazy();
  }
}
