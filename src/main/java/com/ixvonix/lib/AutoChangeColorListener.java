/*
 * Saves a switch's checked state as the "prefAutoChangeColor" preference, logs a click event, and
 * flags the settings fragment as changed. The activity supplies the context for the preference
 * write and the fragment receives the flag.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AutoChangeColorListener implements CompoundButton.OnCheckedChangeListener {

    public final FragmentActivity activity;
    public final com.norsalix.art.activity.fragment.SettingsDialogFragment fragment;

    public AutoChangeColorListener(FragmentActivity fragmentActivity, com.norsalix.art.activity.fragment.SettingsDialogFragment settingsDialogFragment) {
        this.activity = fragmentActivity;
        this.fragment = settingsDialogFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        final FragmentActivity fragmentActivity = this.activity;
        final com.norsalix.art.activity.fragment.SettingsDialogFragment settingsDialogFragment = this.fragment;
        final int i = com.norsalix.art.activity.fragment.SettingsDialogFragment.defaultValue;
        // Both checks throw a NullPointerException if the listener was built with a null activity
        // or fragment, before anything is saved.
        Intrinsics.checkNotNullParameter(fragmentActivity, "$parentActivity");
        Intrinsics.checkNotNullParameter(settingsDialogFragment, "this$0");
        // The raw checked value is written on every toggle, so the preference always matches the
        // switch's latest state.
        PreferenceUtils.putBoolean(fragmentActivity, "prefAutoChangeColor", z);
        Bundle bundle = BundleFactory.bundleOf("btn_text", "auto_change_color");
        EventLogger.logEvent(bundle, "PaintingTaskActivity_SetWindow_onClick");
        // The flag is set on every toggle, including a toggle back to the earlier value, and
        // nothing here clears it.
        settingsDialogFragment.changed = true;
    }
}
