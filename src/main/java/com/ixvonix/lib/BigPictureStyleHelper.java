/*
 * Sets a notification big-picture style's content description, a call Android added in API level
 * 31.
 */
package com.ixvonix.lib;

import android.app.Notification;

public final class BigPictureStyleHelper {

    public static void setPictureDescription(Notification.BigPictureStyle style, CharSequence contentDescription) {
        style.setContentDescription(contentDescription);
    }
}
