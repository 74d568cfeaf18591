/*
 * Lazy initializer: each invoke returns a new LazyService, so a Lazy that uses it ends up with one
 * instance.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyServiceFactory extends Lambda implements Function0 {
   public static final LazyServiceFactory INSTANCE = new LazyServiceFactory();

   public LazyServiceFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return new LazyService();
   }
}
