package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;

/**
 * Makes the ServerDataViewModel, which needs the Application.
 */
public final class ServerDataViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    @NotNull
    public final Application application;

    public ServerDataViewModelFactory(@NotNull Application application) {
        this.application = application;
    }

    @NotNull
    @Override
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        // modelClass is not checked and a ServerDataViewModel is always returned. Asking for
        // another type fails at the caller's cast.
        return (T) new ServerDataViewModel(application);
    }
}
