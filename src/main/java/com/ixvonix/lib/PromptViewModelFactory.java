package com.ixvonix.lib;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * Ignores modelClass and always builds a PromptViewModel. Asking for any other type fails with
 * ClassCastException at the caller.
 */
public final class PromptViewModelFactory extends ViewModelProvider.NewInstanceFactory {
   @Override
   @NotNull
   public final <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
      // Rejects a null class even though it is otherwise unused.
      Intrinsics.checkNotNullParameter(modelClass, "modelClass");
      // A new model on every call; the provider keeps it for its owner.
      return (T)(new PromptViewModel());
   }
}
