/*
 * Adapts a Kotlin Function0 to Runnable: each run null-checks the stored callback, then invokes it
 * and discards the result.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class InvokeRunnable implements Runnable {
   public final Function0 callback;

   public InvokeRunnable(Function0 callback) {
      this.callback = callback;
   }

   @Override
   public final void run() {
      Function0 callback = this.callback;
      Intrinsics.checkNotNullParameter(callback, "$tmp0");
      callback.invoke();
   }
}
