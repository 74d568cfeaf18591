/*
 * Captures a device-login dialog together with a token, permission lists, a code and two dates. It
 * passes them all unchanged to DeviceAuthDialog.c when a dialog button is clicked.
 */
package com.ixvonix.lib;

import android.content.DialogInterface;

import com.facebook.login.DeviceAuthDialog;

import java.util.Date;

public final class DeviceAuthConfirmListener implements DialogInterface.OnClickListener {
    public final DeviceAuthDialog dialog;
    public final String token;
    public final SdkUtility.PermissionLists pendingResult;
    public final String code;
    public final Date issuedAt;
    public final Date expiresAt;

    public DeviceAuthConfirmListener(DeviceAuthDialog dialog, String token, SdkUtility.PermissionLists pendingResult, String code, Date issuedAt, Date expiresAt) {
        this.dialog = dialog;
        this.token = token;
        this.pendingResult = pendingResult;
        this.code = code;
        this.issuedAt = issuedAt;
        this.expiresAt = expiresAt;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The which argument is ignored, so every button of the dialog triggers this same call.
        DeviceAuthDialog.c(dialog, token, pendingResult, code, issuedAt, expiresAt);
    }
}
