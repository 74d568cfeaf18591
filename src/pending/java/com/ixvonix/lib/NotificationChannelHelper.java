/*
 * Creates a low-importance notification channel from string resources. On platform versions below
 * API 26, where channels do not exist, it does nothing.
 */
package com.ixvonix.lib;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.StringRes;

@SuppressLint("InlinedApi")
public final class NotificationChannelHelper {

    public static void createChannel(
            Context context,
            String channelId,
            @StringRes int channelNameResourceId,
            @StringRes int channelDescriptionResourceId) {
        if (Platform.SDK_INT >= 26) {
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Dereferences the manager so that a null system service fails here with a
            // NullPointerException rather than later.
            notificationManager.getClass();
            NotificationChannel channel =
                    new NotificationChannel(
                            channelId,
                            context.getString(channelNameResourceId),
                            NotificationManager.IMPORTANCE_LOW);
            // A resource id of 0 means no description, and the channel is then created without
            // one.
            if (channelDescriptionResourceId != 0) {
                channel.setDescription(context.getString(channelDescriptionResourceId));
            }
            notificationManager.createNotificationChannel(channel);
        }
    }

}
