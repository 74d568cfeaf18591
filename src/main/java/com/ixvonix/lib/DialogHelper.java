package com.ixvonix.lib;

import android.app.Activity;

/**
 * Default-argument entry points of the rewarded ads of a place: showDialog starts loading the ad
 * from an activity, showDialogWithoutActivity shows the loaded one.
 */
public final class DialogHelper {
    public static void showDialog(Activity activity, String message, boolean enabled, int flags) {
        // Bit 4 sets the flag passed to show, and bit 8 forces enabled to false.
        boolean flagSet = (flags & 4) != 0;
        if ((flags & 8) != 0) {
            enabled = false;
        }
        RewardedAdManager.load(activity, message, flagSet, enabled ? 1 : 0);
    }

    public static void showDialogWithoutActivity(String message, boolean enabled, int flags) {
        // Bit 2 forces enabled to false. No activity is passed along.
        if ((flags & 2) != 0) {
            enabled = false;
        }
        RewardedAdManager.show(message);
    }
}
