/*
 * Connects the network-error dialog's listener callbacks back to that dialog, dismissing it on
 * cancel in a way that allows state loss.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.fragment.NetworkErrorDialog;

public final class DialogCallbackAdapter implements NetworkErrorDialog.NetworkErrorListener {

    public final NetworkErrorDialog dialog;

    public DialogCallbackAdapter(NetworkErrorDialog networkErrorDialog) {
        this.dialog = networkErrorDialog;
    }

    @Override
    public final void onCancel() {
        this.dialog.dismissAllowingStateLoss();
    }

    @Override
    public final void onRetry() {
    }
}
