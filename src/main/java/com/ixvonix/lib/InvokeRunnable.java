package com.ixvonix.lib;

public final class InvokeRunnable implements Runnable {
   public final ComposeNodeFactory callback;

   public InvokeRunnable(ComposeNodeFactory callback) {
      this.callback = callback;
   }

   @Override
   public final void run() {
      ComposeNodeFactory callback = this.callback;
      // Fails fast with a null-parameter exception if the callback is null, before invoking it.
      Intrinsics.checkNotNullParameter(callback, "$tmp0");
      callback.invoke();
   }
}
