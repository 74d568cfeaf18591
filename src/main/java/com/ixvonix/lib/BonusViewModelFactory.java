package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;

/**
 * Builds a BonusViewModel with the application.
 */
public final class BonusViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    @NotNull
    public final Application application;

    public BonusViewModelFactory(@NotNull Application application) {
        this.application = application;
    }

    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        // modelClass is ignored; asking for another type fails with a ClassCastException at the
        // caller's assignment.
        return (T) new BonusViewModel(this.application);
    }
}
