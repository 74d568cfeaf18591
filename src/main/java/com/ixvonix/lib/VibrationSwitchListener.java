/*
 * Handles the vibration switch in the settings dialog. Each toggle saves the new checked state as
 * the boolean preference "prefFinishedVibration", flags the owning dialog fragment as changed, and
 * logs an analytics event naming the vibration button.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.SettingsDialogFragment;

public final class VibrationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final FragmentActivity parentActivity;
    public final SettingsDialogFragment owner;

    public VibrationSwitchListener(FragmentActivity parentActivity, SettingsDialogFragment owner) {
        this.parentActivity = parentActivity;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        PreferenceUtils.putBoolean(this.parentActivity, "prefFinishedVibration", z);
        // The flag is only ever set to true here. Toggling back to the original value still leaves
        // the fragment marked as changed.
        this.owner.changed = true;

        Bundle bundle = BundleFactory.bundleOf("btn_text", "vibration");
        EventLogger.logEvent(bundle, "PaintingTaskActivity_SetWindow_onClick");
    }
}
