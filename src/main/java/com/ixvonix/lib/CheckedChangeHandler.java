/*
 * Handles a switch toggle: for any nonzero switchId it logs On or Off under the reminder event
 * name and saves the new state to prefTaskRemindMeOn; with switchId 0 it only reads
 * DeveloperActivity.testModeEnabled and returns.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.norsalix.art.activity.DeveloperActivity;

public final class CheckedChangeHandler
implements CompoundButton.OnCheckedChangeListener {
    public final int switchId;

    public CheckedChangeHandler(int n) {
        this.switchId = n;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean bl) {
        // Every nonzero id takes this path alike, so 1 and 7 behave the same.
        if (this.switchId != 0) {
            Bundle bundle = new Bundle();
            bundle.putString("button", bl ? "On" : "Off");
            EventLogger.logEvent(bundle, "TaskList_Reminder_onClick");
            PreferenceUtils.putBoolean("prefTaskRemindMeOn", bl);
            return;
        }
        boolean testModeEnabled = DeveloperActivity.testModeEnabled;
    }
}
