package com.ixvonix.lib;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Builds the {@link UserStateViewModel} of a store page.
 */
public final class UserStateViewModelFactory implements ViewModelProvider.Factory {

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is ignored, so requesting any other type fails with ClassCastException at the
        // caller.
        return (T) new UserStateViewModel();
    }
}
