/*
 * Dialog key listener that dismisses the DialogFragment it was built with when the back key
 * arrives.
 */
package com.ixvonix.lib;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;

public final class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    public final DialogFragment dialogFragment;

    public BackKeyDismissListener(DialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // dismissAllowingStateLoss lets the dismiss go through even after the fragment state
            // has been saved, where a plain dismiss would throw.
            dialogFragment.dismissAllowingStateLoss();
            // Returning true consumes the back key; any other key returns false and keeps the
            // dialog's normal handling.
            return true;
        }
        return false;
    }
}
