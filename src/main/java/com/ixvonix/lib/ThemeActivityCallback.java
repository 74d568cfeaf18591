/*
 * Listener for the app-transfer dialog on the theme screen. Cancel and install both clear the
 * activity's current dialog reference, so either outcome leaves the activity with no dialog
 * recorded.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.ModuleThemeActivity;

public final class ThemeActivityCallback implements AppTransferDialog.DialogActionListener {
    public final ModuleThemeActivity activity;

    public ThemeActivityCallback(ModuleThemeActivity moduleThemeActivity) {
        this.activity = moduleThemeActivity;
    }

    @Override
    public final void onCancel() {
        this.activity.currentDialog = null;
    }

    @Override
    public final void onInstall() {
        this.activity.currentDialog = null;
    }
}
