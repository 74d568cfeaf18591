/*
 * Builds a StatusViewModel from the stored application, module key and module type, whatever class
 * is requested. Because of the unchecked cast, callers must ask only for StatusViewModel or a
 * supertype, or the result fails where it is used.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactoryImpl extends ViewModelProvider.NewInstanceFactory {
    @NotNull
    public final Application application;
    public final int moduleType;
    @NotNull
    public final String moduleKey;

    public ViewModelFactoryImpl(@NotNull Application application, @NotNull String moduleKey, int moduleType) {
        Intrinsics.checkNotNullParameter(moduleKey, "moduleKey");
        this.application = application;
        this.moduleKey = moduleKey;
        this.moduleType = moduleType;
    }

    @Override
    @NotNull
    public final <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (T) new StatusViewModel(this.application, this.moduleKey, this.moduleType);
    }
}
