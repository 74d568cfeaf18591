package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelAppFactory extends ViewModelProvider.NewInstanceFactory {
   @NotNull
   public final Application application;

   public ViewModelAppFactory(@NotNull Application application) {
      this.application = application;
   }

   @Override
   @NotNull
   public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
      Intrinsics.checkNotNullParameter(modelClass, "modelClass");
      return (T)(new AdTicketViewModel(this.application));
   }
}
