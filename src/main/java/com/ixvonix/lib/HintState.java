package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

/**
 * The hint count the screens observe (prefRewardHintCount); it starts from the stored count, or
 * HintManager.initialHintCount when nothing is stored yet.
 */
public final class HintState {
    @NotNull
    public final MutableLiveData<Integer> hintCountLiveData =
            new MutableLiveData<>(PreferenceUtils.getDefaultPrefs().getInt("prefRewardHintCount", HintManager.initialHintCount));
}
