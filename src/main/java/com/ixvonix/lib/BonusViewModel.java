package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

/**
 * The state of the bonus reward offer, kept in prefs: BonusRewardDialogFragment sets 1 once its
 * claim dialog has been shown.
 */
public final class BonusViewModel extends AndroidViewModel {
    public static final String KEY_STATE = "prefBonusRewardState";

    @NotNull
    public final MutableLiveData<Integer> state;

    public BonusViewModel(@NotNull Application application) {
        super(application);
        // Starts from the stored value so a new view model sees earlier updates.
        this.state = new MutableLiveData<>(PreferenceUtils.getInt(application, 0, KEY_STATE));
    }

    public final void updateState(int value) {
        // Stored before setValue so observers never see an unsaved state; setValue needs the main
        // thread.
        PreferenceUtils.putInt(getApplication(), value, KEY_STATE);
        state.setValue(value);
    }
}
