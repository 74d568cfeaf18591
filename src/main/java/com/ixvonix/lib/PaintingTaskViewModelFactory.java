/*
 * Builds a PaintingTaskViewModel from the stored application and key, whatever class is requested.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class PaintingTaskViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    @NotNull
    public final Application application;
    @NotNull
    public final String key;

    public PaintingTaskViewModelFactory(@NotNull Application application2, @NotNull String str) {
        this.application = application2;
        this.key = str;
    }

    @Override
    @NotNull
    public final <T extends ViewModel> T create(@NotNull Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // The requested class is only null-checked; callers must ask for PaintingTaskViewModel or
        // a supertype, or the unchecked cast fails where the result is used.
        return (T) new PaintingTaskViewModel(this.application, this.key);
    }
}
