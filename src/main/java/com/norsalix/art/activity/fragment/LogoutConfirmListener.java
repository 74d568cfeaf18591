/*
 * Bridges LoginHelper's completion callback to the owning LogoutDialog, calling the dialog's
 * listener on completion and doing nothing when no listener is set.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.LoginHelper;

public final class LogoutConfirmListener implements LoginHelper.SimpleCallback {

    public final LogoutDialog dialog;

    public LogoutConfirmListener(LogoutDialog logoutDialog) {
        this.dialog = logoutDialog;
    }

    @Override
    public final void onComplete() {
        LogoutDialog.LogoutListener logoutListener = this.dialog.listener;
        if (logoutListener != null) {
            logoutListener.onLogout();
        }
    }
}
