/*
 * Copies the switch's checked state straight into the static DeveloperActivity.fastFinishEnabled
 * flag on every toggle.
 */
package com.ixvonix.lib;

import android.widget.CompoundButton;

import com.norsalix.art.activity.DeveloperActivity;

public final class DeveloperToggleListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        DeveloperActivity.fastFinishEnabled = isChecked;
    }
}
