package com.norsalix.art.activity.fragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.FunctionAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a function as a LiveData observer.
 */
public final class FunctionObserver implements Observer, FunctionAdapter {
   public final Function1 function;

   /**
    * Two wrappers are equal when they wrap the same function, even if they are different objects;
    * hashCode matches this.
    */
   @Override
   public final boolean equals(@Nullable Object other) {
      boolean equal;
      // The other object need not be a FunctionObserver; any Observer that is also a
      // FunctionAdapter with an equal delegate matches.
      if (other instanceof Observer && other instanceof FunctionAdapter) {
         equal = Intrinsics.areEqual(this.function, ((FunctionAdapter)other).getFunctionDelegate());
      } else {
         equal = false;
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      return this.function.hashCode();
   }

   /**
    * function must not be null: hashCode dereferences it.
    */
   public FunctionObserver(Function1 function) {
      this.function = function;
   }

   @Override
   public final void onChanged(Object value) {
      // Every value, including null, is passed to the function unchanged.
      this.function.invoke(value);
   }

   @Override
   @NotNull
   public final Function<?> getFunctionDelegate() {
      return this.function;
   }
}
