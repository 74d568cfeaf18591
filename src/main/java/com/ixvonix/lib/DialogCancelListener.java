/*
 * Forwards a dialog's cancel event to the owning DialogController's handleCancel, whichever dialog
 * was cancelled.
 */
package com.ixvonix.lib;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final DialogController owner;

    public DialogCancelListener(DialogController owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        owner.handleCancel();
    }
}
