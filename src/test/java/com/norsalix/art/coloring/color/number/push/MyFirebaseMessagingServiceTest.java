package com.norsalix.art.coloring.color.number.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.norsalix.art.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A push message handed to the service shows a notification that opens the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void messageShowsNotification() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        Bundle bundle = new Bundle();
        // These are FCM's data-bundle keys. "gcm.n.e" set to "1" marks a notification message, so
        // the title and body are read from the next two keys.
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "New pictures");
        bundle.putString("gcm.n.body", "Come and color");
        service.onMessageReceived(new RemoteMessage(bundle));
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The service is expected to post under notification id 0.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("New pictures", shadowOf(notification).getContentTitle());
        // The content intent is a PendingIntent. The shadow returns the Intent it wraps.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
    }
}
