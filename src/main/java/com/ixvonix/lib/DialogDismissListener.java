/*
 * Click listener that dismisses the dialog stored on a RatingPrompt and then nulls that field, so
 * a repeated click finds null and does nothing.
 */
package com.ixvonix.lib;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final RatingPrompt dialogHolder;

    public DialogDismissListener(RatingPrompt dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialogHolder.dialog;
        if (dialog != null) {
            dialog.dismiss();
            this.dialogHolder.dialog = null;
        }

    }
}
