/*
 * Handles the two buttons of the app-transfer window opened for an offline theme. Cancel and
 * install both clear the explorer fragment's pendingTask. Install also logs a click event whose
 * bundle carries the theme name.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.os.Bundle;

import com.ixvonix.lib.AppTransferDialog;

public final class OfflineThemeWindowListener implements AppTransferDialog.DialogActionListener {
    public final ModuleListFragment explorer;
    public final String themeName;

    public OfflineThemeWindowListener(ModuleListFragment explorer, String themeName) {
        this.explorer = explorer;
        this.themeName = themeName;
    }

    @Override
    public final void onCancel() {
        explorer.pendingTask = null;
    }

    @Override
    public final void onInstall() {
        explorer.pendingTask = null;

        Bundle paramsBundle = new Bundle();
        paramsBundle.putString("themeName", themeName);
        EventLogger.logEvent(paramsBundle, "Explorer_OfflineWindow_onClick");
    }
}
