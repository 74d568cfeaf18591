/*
 * ViewModel factory that ignores the requested class and always builds an FbEventListViewModel
 * from the stored application.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class AppViewModelFactory2 extends ViewModelProvider.NewInstanceFactory {
    @NotNull
    public final Application application;

    public AppViewModelFactory2(@NotNull Application application) {
        this.application = application;
    }

    @Override
    @NotNull
    public final <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        FbEventListViewModel viewModel = new FbEventListViewModel(this.application);
        // The cast is unchecked, so a type mismatch shows up only where the caller uses the
        // returned object, not inside this method.
        return (T) viewModel;
    }
}
