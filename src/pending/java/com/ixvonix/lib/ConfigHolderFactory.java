/*
 * Supplies new ConfigHolder objects as a no-argument function; Modules hands the shared INSTANCE
 * to lazy, which keeps the first holder built.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfigHolderFactory extends Lambda implements Function0 {
   public static final ConfigHolderFactory INSTANCE = new ConfigHolderFactory();

   /**
    * Every call returns a new ConfigHolder.
    */
   @Override
   public final Object invoke() {
      return new ConfigHolder();
   }

   public ConfigHolderFactory() {
      // Arity 0 matches Function0's no-argument invoke.
      super(0);
   }
}
