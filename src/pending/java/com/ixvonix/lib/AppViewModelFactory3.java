package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;

/**
 * App view model creater.
 */
public final  class AppViewModelFactory3 extends ViewModelProvider.NewInstanceFactory {

    public final @NotNull Application application;

    public AppViewModelFactory3(@NotNull Application application) {
        this.application = application;
    }

    @NotNull
    @Override
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        kz1.f(modelClass, "modelClass");
        return (T) new DiamondViewModel(this.application);
    }

}
