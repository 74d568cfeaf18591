/*
 * Shared checked-change listener for settings switches, where the type given at construction picks
 * the action. Type 0 saves the vibration preference, and type 1 saves the show-completed
 * preference and refreshes all task lists. Any other type saves a developer preference. Types 0
 * and 1 also log a Settings_onClick event. The host is cast to SettingsActivity or
 * DeveloperActivity by type, so a host that doesn't match its type throws ClassCastException on
 * the first toggle.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.norsalix.art.activity.BaseActivity;
import com.norsalix.art.activity.DeveloperActivity;
import com.norsalix.art.activity.SettingsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final BaseActivity host;

    public SettingsToggleListener(BaseActivity baseActivity, int i) {
        this.type = i;
        this.host = baseActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.type) {
            case 0:
                SettingsActivity settingsActivity = (SettingsActivity) this.host;
                int i = SettingsActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // The new checked state is saved as given; nothing is read back or checked.
                PreferenceUtils.putBoolean(settingsActivity, "prefFinishedVibration", z);
                Bundle bundle = BundleFactory.bundleOf("btn_text", "vibration");
                EventLogger.logEvent(bundle, "Settings_onClick");
                return;
            case 1:
                SettingsActivity settingsActivity2 = (SettingsActivity) this.host;
                int i2 = SettingsActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(settingsActivity2, "this$0");
                PreferenceUtils.putBoolean(settingsActivity2, "prefShowCompleteInLibrary", z);
                // The preference is written before the refresh runs.
                PaintingTaskManager.STORE.getClass();
                PaintingTaskManager.PaintingTaskStore.refreshAllTaskLists();
                Bundle bundle2 = BundleFactory.bundleOf("btn_text", "show_complete");
                EventLogger.logEvent(bundle2, "Settings_onClick");
                return;
            default:
                DeveloperActivity developerActivity = (DeveloperActivity) this.host;
                boolean z2 = DeveloperActivity.developerMode;
                Intrinsics.checkNotNullParameter(developerActivity, "this$0");
                // The developer switch is only saved; no analytics event is logged for it.
                PreferenceUtils.putBoolean(developerActivity, "prefPaintGroup", z);
                return;
        }
    }
}
