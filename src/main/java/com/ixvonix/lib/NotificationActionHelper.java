/*
 * Sets the contextual flag on a notification action builder as given.
 */
package com.ixvonix.lib;

import android.app.Notification;

public final class NotificationActionHelper {

    public static void setContextual(Notification.Action.Builder builder, boolean contextual) {
        builder.setContextual(contextual);
    }
}
