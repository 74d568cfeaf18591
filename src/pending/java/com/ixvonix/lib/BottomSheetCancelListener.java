/*
 * Click handler that cancels the given sheet dialog only while dialog.l is set, the dialog is
 * showing, and the cached theme flag m allows it.
 */
package com.ixvonix.lib;

import android.content.res.TypedArray;
import android.view.View;

/**
 * Cancels the bottom sheet dialog on an outside click when the theme allows closing on touch outside.
 */
public final class BottomSheetCancelListener implements View.OnClickListener {

    public final com.google.android.material.bottomsheet.b dialog;

    public BottomSheetCancelListener(com.google.android.material.bottomsheet.b dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (dialog.l && dialog.isShowing()) {
            final com.google.android.material.bottomsheet.b sheetDialog = dialog;
            // The attribute is read only once: setting n marks m as filled, so later clicks skip
            // obtainStyledAttributes, and an absent attribute counts as true.
            if (!sheetDialog.n) {
                TypedArray array = sheetDialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                sheetDialog.m = array.getBoolean(0, true);
                array.recycle();
                sheetDialog.n = true;
            }
            if (sheetDialog.m) {
                dialog.cancel();
            }
        }
    }
}
