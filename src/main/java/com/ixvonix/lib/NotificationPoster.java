package com.ixvonix.lib;

import android.app.Notification;

/**
 * Posts a built push notification on the given channel. The messaging service implements it, so a
 * banner picture that loads later can still have its notification posted.
 */
public interface NotificationPoster {
    /**
     * Interface fields are implicitly public static final, so every implementer shares this log
     * tag and banner key.
     */
    String TAG = "MessagingService";

    /** The data key whose picture becomes the notification's big picture. */
    String BANNER_KEY = "banner";

    void sendNotification(Notification notification, String channelId);
}
