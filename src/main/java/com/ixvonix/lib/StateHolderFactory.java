/*
 * Zero-argument Kotlin function whose invoke makes a new StateHolder each call; Modules passes its
 * INSTANCE to a lazy so that happens once.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StateHolderFactory extends Lambda implements Function0 {
   public static final StateHolderFactory INSTANCE = new StateHolderFactory();

   @Override
   public final Object invoke() {
      return new StateHolder();
   }

   public StateHolderFactory() {
      super(0);
   }
}
