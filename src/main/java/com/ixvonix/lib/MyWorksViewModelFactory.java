package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;

/**
 * Builds the MyWorksViewModel of one my-works page, whatever class is asked for.
 */
public final class MyWorksViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    @NotNull
    private final Application application;
    /**
     * Passed unchanged to each model: 0 for in progress, 1 for finished.
     */
    private final int pageNumber;

    public MyWorksViewModelFactory(@NotNull Application application, int pageNumber) {
        this.application = application;
        this.pageNumber = pageNumber;
    }

    @NotNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        // modelClass is ignored. A request for any other class still gets a MyWorksViewModel and
        // fails with ClassCastException where the caller uses it.
        return (T) new MyWorksViewModel(application, pageNumber);
    }
}
