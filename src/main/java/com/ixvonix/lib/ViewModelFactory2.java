package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * Returns a ConfigViewModel (the ranking screen's settings) with the application for every
 * requested class, whatever modelClass is asked for.
 */
public final class ViewModelFactory2 extends ViewModelProvider.NewInstanceFactory {

    @NotNull
    public final Application application;

    public ViewModelFactory2(@NotNull Application application) {
        this.application = application;
    }

    @Override // androidx.lifecycle.ViewModelProvider.NewInstanceFactory, androidx.lifecycle.ViewModelProvider.Factory
    @NotNull
    public final <T extends ViewModel> T create(@NotNull Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        return (T) new ConfigViewModel(this.application);
    }
}
