/*
 * Runs when the clear-cache dialog is confirmed in settings; the cache is cleared only when
 * storage permissions are already held.
 */
package com.ixvonix.lib;

import androidx.core.app.ActivityCompat;

import com.norsalix.art.activity.SettingsActivity;
import com.norsalix.art.activity.fragment.ClearCacheDialogFragment;

public final class PermissionRequestListener implements ClearCacheDialogFragment.ConfirmListener {
    public final SettingsActivity activity;
    public PermissionRequestListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onConfirm() {
        if (!PermissionUtils.hasPermissions(this.activity, PermissionUtils.STORAGE_PERMISSIONS)) {
            // Missing permissions trigger a system request with code 1001 and an early return, so
            // this call clears nothing.
            ActivityCompat.requestPermissions(this.activity, PermissionUtils.STORAGE_PERMISSIONS, 1001);
            return;
        }
        SettingsActivity settingsActivity = this.activity;
        int defaultMode = SettingsActivity.INITIAL_STATE;
        settingsActivity.clearCache();
    }
}
