package com.ixvonix.lib;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.norsalix.art.activity.SettingsActivity;

/**
 * Switches of the settings screen that the painting settings dialog also offers: type 0 stores
 * auto change color, any other type (2) the stars animation; each logs a Settings_onClick event.
 */
public final class StarsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;
    public final int type;

    public StarsToggleListener(SettingsActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Only type 0 is special; every other type, not just 2, writes the stars key.
        if (this.type == 0) {
            PreferenceUtils.putBoolean(this.activity, "prefAutoChangeColor", checked);
            Bundle bundle = BundleFactory.bundleOf("btn_text", "auto_change_color");
            EventLogger.logEvent(bundle, "Settings_onClick");
            // The return keeps the stars write from also running for type 0.
            return;
        }
        // The painting settings dialog's switch writes this key too.
        PreferenceUtils.putBoolean(this.activity, "prefShowStarsAnimation", checked);
        Bundle bundle = BundleFactory.bundleOf("btn_text", "stars");
        EventLogger.logEvent(bundle, "Settings_onClick");
    }
}
