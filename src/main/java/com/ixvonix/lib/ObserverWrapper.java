/*
 * Adapts a Kotlin one-argument function into an androidx Observer. Each value passed to onChanged
 * goes to the wrapped function, and equality and hashing go by that function, so two wrappers
 * around equal functions compare equal.
 */
package com.ixvonix.lib;

import androidx.lifecycle.Observer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverWrapper implements Observer, kotlin.jvm.internal.FunctionAdapter {
   public final Function1 function;

   @Override
   public final void onChanged(Object v) {
      this.function.invoke(v);
   }

   @Override
   @NotNull
   public final Function<?> getFunctionDelegate() {
      return (Function<?>) this.function;
   }

   @Override
   public final boolean equals(@Nullable Object other) {
      // Only another Observer that is also a FunctionAdapter can be equal, and only when its
      // delegate equals this function; anything else, including null, gives false.
      return other instanceof Observer && other instanceof kotlin.jvm.internal.FunctionAdapter ? Intrinsics.areEqual(this.function, ((kotlin.jvm.internal.FunctionAdapter) other).getFunctionDelegate()) : false;
   }

   @Override
   public final int hashCode() {
      return this.function.hashCode();
   }

   public ObserverWrapper(TaskListMapper mapper) {
      super();
      this.function = mapper;
   }
}
