package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class AdTicketViewModelFactory extends ViewModelProvider.NewInstanceFactory {
   @NotNull
   public final Application application;

   public AdTicketViewModelFactory(@NotNull Application application) {
      this.application = application;
   }

   @Override
   @NotNull
   public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
      Intrinsics.checkNotNullParameter(modelClass, "modelClass");
      // Always builds an AdTicketViewModel whatever class is requested. The cast is unchecked, so
      // this factory is only for that model.
      return (T)(new AdTicketViewModel(this.application));
   }
}
