package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Builds PuzzleViewModel (the shared list of unlocked tasks) with the application. */
public final class PuzzleViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final Application application;

    public PuzzleViewModelFactory(@NonNull Application application) {
        this.application = application;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // A PuzzleViewModel is returned whatever class is asked for. The unchecked cast fails at
        // the caller if this factory is used for any other model.
        return (T) new PuzzleViewModel(this.application);
    }
}
