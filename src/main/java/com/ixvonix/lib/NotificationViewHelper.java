/*
 * Static pass-throughs: one sets a null receive-content listener for the given MIME types,
 * resetting default handling; the other forwards the collapsed big-picture flag.
 */
package com.ixvonix.lib;

import android.app.Notification;
import android.view.View;

public final class NotificationViewHelper {
    public static void setReceiveContentTypes(View targetView, String[] types)
    {
        targetView.setOnReceiveContentListener(types, null);
    }

    public static void showBigPictureWhenCollapsed(Notification.BigPictureStyle bigPictureStyle, boolean show)
    {
        bigPictureStyle.showBigPictureWhenCollapsed(show);
    }
}
