/*
 * Factory that ignores the requested class and creates an ApplicationViewModel with the stored
 * application. The result is cast to the requested type without a check, so asking for any other
 * ViewModel class gives a ClassCastException where the caller uses the result.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory3 extends ViewModelProvider.NewInstanceFactory {
    @NotNull
    public final Application application;

    public ViewModelFactory3(@NotNull Application application) {
        this.application = application;
    }

    @Override
    @NotNull
    public final <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (T) new ApplicationViewModel(this.application);
    }
}
