/*
 * Handles a settings toggle: each check change stores the new state under "prefShowDoubleHints"
 * for the parent activity, logs an event with a bundle, and marks the settings dialog fragment as
 * changed.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.SettingsDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DoubleHintsCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final FragmentActivity parentActivity;
    public final SettingsDialogFragment fragment;

    /**
     * Both references are kept for the listener's lifetime; onCheckedChanged null-checks them on
     * every call and throws if either was passed as null.
     */
    public DoubleHintsCheckListener(FragmentActivity fragmentActivity, SettingsDialogFragment settingsDialogFragment) {
        this.parentActivity = fragmentActivity;
        this.fragment = settingsDialogFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        FragmentActivity fragmentActivity = parentActivity;
        SettingsDialogFragment settingsDialogFragment = fragment;
        int i = SettingsDialogFragment.defaultValue;
        Intrinsics.checkNotNullParameter(fragmentActivity, "$parentActivity");
        Intrinsics.checkNotNullParameter(settingsDialogFragment, "this$0");
        PreferenceUtils.putBoolean(fragmentActivity, "prefShowDoubleHints", isChecked);
        Bundle bundle = BundleFactory.bundleOf("btn_text", "gift");
        EventLogger.logEvent(bundle, "PaintingTaskActivity_SetWindow_onClick");
        // Set last, after the preference write and the event log, so anything that later sees
        // changed as true finds the new value already saved.
        settingsDialogFragment.changed = true;
    }
}
