package com.ixvonix.lib;

public final class VarargsLambda extends LambdaBase implements Function0 {
   public final Object[] values;

   public VarargsLambda(Object[] values) {
      super(0);
      this.values = values;
   }

   /**
    * Calls asVector on every invocation, and the result is not cached.
    */
   public final Object invoke() {
      return ServerDataStore.asVector(this.values);
   }
}
