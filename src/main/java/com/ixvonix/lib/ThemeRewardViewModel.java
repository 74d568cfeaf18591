package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.norsalix.art.model.ThemeInfo;

import org.jetbrains.annotations.NotNull;

/**
 * The theme gift screen's data: the theme with the given key, loaded from the server as a
 * loading, success or error resource.
 */
public final class ThemeRewardViewModel extends AndroidViewModel {
    @NotNull
    public final ThemeRepository repository;
    @NotNull
    public final LiveData<Resource<ThemeInfo>> themeLiveData;

    public ThemeRewardViewModel(@NotNull Application application, @NotNull String themeKey) {
        super(application);
        // One repository per view model, for the theme key; themeLiveData is the repository's own
        // LiveData, so its loading, success and error updates reach observers directly.
        this.repository = new ThemeRepository(themeKey);
        this.themeLiveData = repository.themeLiveData;
    }
}
