package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.Nullable;

/**
 * Both flags start null and nothing here creates them, so users must assign or null-check them
 * first.
 */
final public class ToggleViewModel extends ViewModel {
    @Nullable
    public MutableLiveData<Boolean> loadingFlag;
    @Nullable
    public MutableLiveData<Boolean> errorFlag;
}
