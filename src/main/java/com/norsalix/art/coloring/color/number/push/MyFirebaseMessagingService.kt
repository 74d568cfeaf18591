/*
 * Turns incoming push messages into a system notification that opens the configured launch
 * activity. onMessageReceived reads optional type and vibrate values from the message's key-value
 * map, fills in the message's h part from f when that part is absent, and stops unless h exists
 * with non-empty a and b. With no a() value the notification is posted at once through
 * showNotification. Otherwise Glide loads a() into a NotificationImageTarget, which gets the
 * builder and this service as its NotificationPoster, whose sendNotification posts under id 0.
 */
package com.norsalix.art.coloring.color.number.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.media.RingtoneManager
import android.os.Build

import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ixvonix.lib.ContextUtils
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.ixvonix.lib.AnalyticsEventBus
import com.ixvonix.lib.NotificationPoster
import com.ixvonix.lib.NotificationImageTarget
import com.ixvonix.lib.PushConfig
import com.ixvonix.lib.NotificationPayloadParser

class MyFirebaseMessagingService : FirebaseMessagingService(), NotificationPoster {
    override fun onNewToken(s: String) {}
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val from = remoteMessage.f.getString("from")
        // Reports the event to the registered listener, if there is one
        AnalyticsEventBus.dispatchEvent(this, "push", "receive", "tech", null)
        remoteMessage.U()?.isNotEmpty()!!
        "Message data payload: ${remoteMessage.U()}"
        // Stays empty when the map is null or has no "type" entry, and is only handed on to
        // NotificationImageTarget.
        var type = ""
        var vibrate = false
        val data = remoteMessage.U()
        if (data != null) {
            val typeValue = data.get(TYPE_KEY)
            if (typeValue != null) {
                type = typeValue
            }
            // Only the exact string "true" turns vibration on, so "True" or "1" leave it off.
            vibrate = data.get(VIBRATE_KEY) == TRUE_VALUE
            val target = data.get(TARGET_KEY)
            val targetId = data.get(TARGET_ID_KEY)
        }
        // Builds the notification part from the message bundle when it is missing
        if (remoteMessage.h == null && NotificationPayloadParser.hasNotification(remoteMessage.f)) {
            remoteMessage.h = RemoteMessage.b(NotificationPayloadParser(remoteMessage.f), null)
        }
        val notification = remoteMessage.h
        // Any missing part or empty a or b ends handling silently, with no notification posted.
        if (notification == null) {
            return
        }
        val titleStr = notification.a
        if (titleStr == null || titleStr.length == 0) {
            return
        }
        val bodyStr = notification.b
        if (bodyStr == null || bodyStr.length == 0) {
            return
        }
        // CLEAR_TOP reuses an existing launch activity instance, and the "push" extra lets it see
        // that it was opened from a notification.
        val intent = Intent(this, PushConfig.Settings.launchActivity).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("push", true)
        }
        // Request code 0 with FLAG_ONE_SHOT means the pending intent can fire only once.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT)
        if (notification.a != null && notification.a?.isEmpty() == false &&
            notification.b != null && notification.b?.isEmpty() == false
        ) {
            // Falls back to "Painting" when e is null, and that same id is later used to create
            // the channel.
            val channel = notification.e ?: DEFAULT_CHANNEL_ID
            val builder = NotificationCompat.Builder(this, channel)
            builder.setSmallIcon(PushConfig.Settings.smallIcon)
            builder.setContentTitle(notification.a)
            builder.setContentText(notification.b)
            builder.setAutoCancel(true)
            builder.setContentIntent(pendingIntent)
            // The default notification sound is set only when d is exactly "default".
            if (notification.d == "default") {
                builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            }
            if (vibrate) {
                // Android reads this pattern as wait 1000 ms, then vibrate 400 ms.
                builder.setVibrate(longArrayOf(1000L, 400L))
            }
            var bitmap = ContextCompat.getDrawable(this, PushConfig.Settings.largeIcon)
            "icon ${(bitmap as? BitmapDrawable)?.bitmap}"
            // A null large-icon drawable falls back to the small icon resource.
            if (bitmap == null) bitmap = getDrawable(PushConfig.Settings.smallIcon)
            "notification.imageUrl ${notification.a()}"
            // A bitmap is set as the large icon only if the drawable is a BitmapDrawable, so other
            // drawable types post without one.
            if (notification.a() != null) {
                Glide.with(this).asBitmap().load(notification.a())
                    .into(NotificationImageTarget(type, bitmap, builder, this, channel))
            } else {
                (bitmap as? BitmapDrawable)?.bitmap?.let { builder.setLargeIcon(it) }
                showNotification(builder.build(), channel, 0)
            }
        }
    }

    /** Posts a notification whose banner arrived later, under id 0 like the direct path. */
    override fun sendNotification(notification: Notification, channelId: String) =
        showNotification(notification, channelId, 0)

    /**
     * On API 26 and above, the channel is created before each post, always named "Painting", and
     * re-creating an existing id does not change its importance. Callers here always pass id 0, so
     * each post replaces the previous notification.
     */
    fun showNotification(notification: Notification, channelId: String, notificationId: Int) {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(channelId, "Painting", NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        AnalyticsEventBus.dispatchEvent(this, "push", "notify", "tech", null)
        manager.notify(notificationId, notification)
    }

    companion object {
        @JvmField
        val TAG = MyFirebaseMessagingService::class.simpleName
        @JvmField
        var DEFAULT_CHANNEL_ID = "Painting"
        @JvmField
        var TYPE_KEY = "type"
        @JvmField
        var TARGET_KEY = "target"
        @JvmField
        var TARGET_ID_KEY = "target_id"
        @JvmField
        var VIBRATE_KEY = "vibrate"
        @JvmField
        var BANNER_KEY = "banner"
        @JvmField
        var TRUE_VALUE = "true"
    }
}
