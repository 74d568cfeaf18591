/*
 * Exposes the stored shell count as LiveData, seeded once from prefShellCount in the default
 * preferences and 0 when that key is absent. Because setValue is called here, the constructor has
 * to run on the main thread.
 */
package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

public final class ShellCountHolder {

    @NotNull
    public final MutableLiveData<Integer> shellCount;

    public ShellCountHolder() {
        MutableLiveData<Integer> mutableLiveData = new MutableLiveData<>();
        this.shellCount = mutableLiveData;
        mutableLiveData.setValue(Integer.valueOf(PreferenceUtils.getDefaultPrefs().getInt("prefShellCount", 0)));
    }
}
