package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;

/** Builds a ThemeRewardViewModel for the application and theme key. */
public final class ThemeRewardViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    @NotNull
    public final Application application;
    @NotNull
    public final String themeKey;

    public ThemeRewardViewModelFactory(@NotNull Application application, @NotNull String themeKey) {
        this.application = application;
        this.themeKey = themeKey;
    }

    @Override
    @NotNull
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        // modelClass is not checked: this always builds a ThemeRewardViewModel, so asking for
        // another class fails at the caller's cast.
        return (T) new ThemeRewardViewModel(this.application, this.themeKey);
    }
}
