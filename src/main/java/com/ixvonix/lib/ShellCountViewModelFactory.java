package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * Creates the shell count view model for the given application.
 */
public final class ShellCountViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final @NotNull Application application;

    public ShellCountViewModelFactory(@NotNull Application application) {
        this.application = application;
    }

    @NotNull
    @Override
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // A ShellCountViewModel is returned whatever class is asked for; the unchecked cast fails
        // only where the caller uses the result as another type.
        return (T) new ShellCountViewModel(this.application);
    }

}
