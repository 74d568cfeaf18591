package com.ixvonix.lib;

import android.app.Activity;

public final class DialogHelper {
    public static void showDialog(Activity activity, String message, boolean enabled, int flags) {
        DialogManager dialogManager = DialogManager.INSTANCE;
        // Bit 4 sets the flag passed to show, and bit 8 forces enabled to false.
        boolean flagSet = (flags & 4) != 0;
        if ((flags & 8) != 0) {
            enabled = false;
        }
        dialogManager.show(activity, message, flagSet, enabled);
    }

    public static void showDialogWithoutActivity(String message, boolean enabled, int flags) {
        DialogManager dialogManager = DialogManager.INSTANCE;
        // Bit 2 forces enabled to false. No activity is passed along.
        if ((flags & 2) != 0) {
            enabled = false;
        }
        dialogManager.showWithoutActivity((Activity) null, message, enabled);
    }
}
