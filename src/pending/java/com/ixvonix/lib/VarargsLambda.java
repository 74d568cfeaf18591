/*
 * A no-argument Kotlin lambda that, on each invoke, passes the stored array (held by reference) to
 * ServerDataStore.asVector.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VarargsLambda extends Lambda implements Function0 {
   public final Object[] values;

   public VarargsLambda(Object[] values) {
      super(0);
      this.values = values;
   }

   public final Object invoke() {
      return ServerDataStore.asVector(this.values);
   }
}
