package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State the host activity shares with its tab fragments.
 */
public final class SharedViewModel extends ViewModel {
    /** Whether the observing tab has just been selected. */
    public final MutableLiveData<Boolean> tabSelected = new MutableLiveData<>();
}
