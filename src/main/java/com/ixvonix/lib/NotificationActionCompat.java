/*
 * Sets the semantic action code on a notification action builder; that builder method exists from
 * API 29.
 */
package com.ixvonix.lib;

import android.app.Notification;

public final class NotificationActionCompat {
    public static void setSemanticAction(Notification.Action.Builder builder, int i) {
        builder.setSemanticAction(i);
    }
}
