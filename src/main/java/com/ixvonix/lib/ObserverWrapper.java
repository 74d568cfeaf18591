package com.ixvonix.lib;

import androidx.lifecycle.Observer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Adapts a TaskListMapper to a lifecycle Observer.
 */
public final class ObserverWrapper implements Observer, WrappedObserver {
   public final Consumer2 function;

   @Override
   public final void onChanged(Object v) {
      this.function.invoke(v);
   }

   @Override
   @NotNull
   public final TypedMarker2<?> getWrappedFunction() {
      return (TypedMarker2<?>) this.function;
   }

   /**
    * Equality and hash follow the wrapped function, so two wrappers around the same mapper count
    * as the same observer when LiveData looks one up.
    */
   @Override
   public final boolean equals(@Nullable Object other) {
      return other instanceof Observer && other instanceof WrappedObserver ? Intrinsics.areEqual(this.function, ((WrappedObserver) other).getWrappedFunction()) : false;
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
