/*
 * View-model factory that ignores the requested class and always builds a ModuleModel from the
 * stored application and module key.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ModuleViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final @NotNull Application application;
    public final @NotNull String moduleKey;

    public ModuleViewModelFactory(final @NotNull Application application, final @NotNull String moduleKey) {
        super();
        Intrinsics.checkNotNullParameter(moduleKey, "moduleKey");
        this.application = application;
        this.moduleKey = moduleKey;
    }

    @NotNull
    @Override
    public final <T extends ViewModel> T create(final @NotNull Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        final ModuleModel projectProgressModel = new ModuleModel(this.application, this.moduleKey);
        return (T) projectProgressModel;
    }
}
