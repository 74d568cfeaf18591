package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Builds BadgeQuestViewModel with the application. */
public final class BadgeQuestViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final Application application;

    public BadgeQuestViewModelFactory(@NonNull Application application) {
        this.application = application;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Returns a BadgeQuestViewModel whatever modelClass asks for; asking for another type
        // fails with a ClassCastException at the caller's assignment.
        return (T) new BadgeQuestViewModel(this.application);
    }
}
