/*
 * A ViewModel factory that answers every request with a new AppViewModel built from the stored
 * Application. It does this whatever class is asked for.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory4 extends ViewModelProvider.NewInstanceFactory {
    @NotNull
    public final Application application;

    public ViewModelFactory4(@NotNull Application application) {
        this.application = application;
    }

    @Override
    @NotNull
    public final <T extends ViewModel> T create(@NotNull Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // The requested class is only null-checked and has no say in what is built; each call
        // creates a new instance.
        return (T) new AppViewModel(this.application);
    }
}
