package com.ixvonix.lib;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.norsalix.art.activity.fragment.DismissibleDialogFragment;

/**
 * Handles only the Back key, dismissing with state loss allowed so it cannot fail after state is
 * saved. Other keys return false and pass through.
 */
public final class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    public final DismissibleDialogFragment dialogFragment;

    public BackKeyDismissListener(DismissibleDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialogFragment.dismissAllowingStateLoss();
            return true;
        }
        return false;
    }
}
