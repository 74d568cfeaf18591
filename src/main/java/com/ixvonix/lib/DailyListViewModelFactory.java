package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;

/**
 * Builds the daily tab's DailyListViewModel, whatever class is asked for.
 */
public final class DailyListViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    @NotNull
    private final Application application;

    public DailyListViewModelFactory(@NotNull Application application) {
        this.application = application;
    }

    @NotNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        // modelClass is ignored: every request gets a DailyListViewModel, so asking for another
        // class fails with ClassCastException at the caller.
        return (T) new DailyListViewModel(application);
    }
}
