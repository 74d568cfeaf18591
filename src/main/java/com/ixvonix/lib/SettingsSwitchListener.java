/*
 * Handles a switch on SettingsActivity by saving its new checked state as a boolean preference.
 * settingIndex picks the key: 0 writes prefPlayMusic. Any other value writes prefShowDoubleHints
 * and then logs a Settings_onClick event whose bundle maps btn_text to gift.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.norsalix.art.activity.SettingsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final int settingIndex;
    public final SettingsActivity activity;

    public SettingsSwitchListener(SettingsActivity activity, int settingIndex) {

        this.settingIndex = settingIndex;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {

        // Only 0 has its own case, so values such as 1 or 7 all take the default branch.
        switch (this.settingIndex) {

            case 0:

                SettingsActivity activity = this.activity;
                int initialState = SettingsActivity.INITIAL_STATE;
                // Throws if the activity is null, before any preference is written.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // z is the switch's new checked state, stored unchanged.
                PreferenceUtils.putBoolean(activity, "prefPlayMusic", z);
                return;

            default:

                SettingsActivity activity1 = this.activity;
                int initialState1 = SettingsActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(activity1, "this$0");
                PreferenceUtils.putBoolean(activity1, "prefShowDoubleHints", z);
                Bundle bundle = BundleFactory.bundleOf("btn_text", "gift");
                EventLogger.logEvent(bundle, "Settings_onClick");
                return;
        }
    }
}
