/*
 * Hands out view models built with the application passed in at construction, for use with a
 * ViewModelProvider.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class AppViewModelFactory4 extends ViewModelProvider.NewInstanceFactory {

    @NotNull
    public final Application application;

    public AppViewModelFactory4(@NotNull final Application application) {
        this.application = application;
    }

    @Override
    @NotNull
    public final <T extends ViewModel> T create(@NotNull final Class<T> modelClass) {
        // The cast to T is unchecked, so a mismatch with the requested class shows up only where
        // the caller uses the result.
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Always builds the same view model, whatever class is requested.
        return (T) new AppViewModel(this.application);
    }
}
