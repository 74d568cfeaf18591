/*
 * Handles incoming Firebase push messages by turning them into a notification that opens
 * SplashActivity, with the data payload's routing keys passed as extras. A message is dropped when
 * no connection type is reported, and it is also dropped when the notification part lacks either
 * of the two values used as title and text. When the notification part has an image value, posting
 * is handed to NotificationImageTarget, which gets the builder, the channel id and this service as
 * its NotificationPoster. Otherwise the notification is built and posted right away through
 * sendNotification. Every post uses one notification id, so each new push replaces the previous
 * one.
 */
package com.ixvonix.lib

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.norsalix.art.activity.SplashActivity
import com.norsalix.art.coloring.color.number.paint.princess.R

class MessagingService : FirebaseMessagingService (), NotificationPoster {

    companion object {
        /**
         * simpleName can be null, hence the nullable type; the tag is only used for logging.
         */
        val TAG: String? = MessagingService::class.simpleName
        /**
         * Used as the channel id whenever it.e is null; the visible channel name in
         * sendNotification is always the fixed "Painting" regardless of the id.
         */
        const val DEFAULT_CHANNEL_ID = "Painting"

        // Keys read from the push data payload
        const val TYPE_KEY = "type"
        const val VIBRATE_KEY = "vibrate"
        const val TARGET_KEY = "target"
        const val TARGET_ID_KEY = "target_id"
        const val TASK_ID_KEY = "task_id"
        const val BANNER_KEY = "banner"

        /**
         * Vibration turns on only for the exact string "true"; values such as "True" or "1" leave
         * it off.
         */
        const val TRUE_VALUE = "true"
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Returns before any logging or analytics when all six connection checks are false, so
        // pushes arriving offline leave no trace.
        if (!NetworkUtils.isWifiConnected() && !NetworkUtils.isCellularConnected() &&
            !NetworkUtils.isEthernetConnected() && !NetworkUtils.isVpnConnected() &&
            !NetworkUtils.isBluetoothConnected() && !NetworkUtils.isOtherNetworkConnected()) return

        AppLog.debug(TAG, "From: ${remoteMessage.b.getString("from")}")
        // The receive event fires for every message that passes the network check, including ones
        // later rejected for a missing title or body.
        AnalyticsEventBus.dispatchEvent(this, "push", "receive", "tech", null)

        remoteMessage.data?.isNotEmpty()?.let {
            AppLog.debug(TAG, "Message data payload: ${remoteMessage.data}")
        }

        // These defaults stay in place when data is null or a key is absent, and they go into the
        // intent extras unchanged.
        var type = ""
        var isVibrate = false
        var target = ""
        var targetId = ""
        var taskId = ""

        remoteMessage.data?.also { data ->
            type = data[TYPE_KEY] ?: ""
            isVibrate = data[VIBRATE_KEY] == TRUE_VALUE
            target = data[TARGET_KEY] ?: ""
            targetId = data[TARGET_ID_KEY] ?: ""
            taskId = data[TASK_ID_KEY] ?: ""
        }

        // Build the notification part lazily from the raw bundle when it is not parsed yet
        if (remoteMessage.d == null && NotificationPayloadParser.hasNotification(remoteMessage.b)) {
            remoteMessage.d = RemoteMessage.a(NotificationPayloadParser(remoteMessage.b))
        }
        remoteMessage.d?.also { it ->

            BundleFactory.log(StringBuilder("Message Notification Body: ").apply {
                append(it.b).append(" ")
            }, it.e, TAG)

            // Both values must be non-empty because they become the content title and text;
            // otherwise the push is logged and nothing is shown.
            if (it.a.isNullOrEmpty() || it.b.isNullOrEmpty()) {
                BundleFactory.log(StringBuilder("notification invalid title ").apply {
                    append(it.a).append(" body ")
                }, it.b, TAG)
                return
            }

            val contentIntent = Intent(this, SplashActivity::class.java)
            contentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            contentIntent.putExtra("push", true)
            contentIntent.putExtra(TARGET_KEY, target)
            contentIntent.putExtra(TARGET_ID_KEY, targetId)
            contentIntent.putExtra(TASK_ID_KEY, taskId)
            // FLAG_IMMUTABLE stops the receiving side from altering the extras, and FLAG_ONE_SHOT
            // lets the intent be sent only once.
            val pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, contentIntent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
            if (it.a.isNullOrEmpty() || it.b.isNullOrEmpty()) {
                BundleFactory.log(StringBuilder("notification invalid title ").apply {
                    append(it.a).append(" body ")
                }, it.b, TAG)
                return
            }

            BundleFactory.log(StringBuilder("notification title ").apply {
                append(it.a).append(" body ").append(it.b)
                append(" sound ")
            }, it.d, TAG)
            // Example: when it.e is null, channelId becomes "Painting", and sendNotification then
            // creates a channel with that id.
            val channelId = it.e ?: DEFAULT_CHANNEL_ID
            val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(it.a)
                .setContentText(it.b)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)

            // Only the literal "default" selects the system notification sound; any other value
            // leaves the sound unset.
            if (it.d == "default") notificationBuilder.setSound(
                RingtoneManager.getDefaultUri(
                    RingtoneManager.TYPE_NOTIFICATION
                )
            )

            if (isVibrate) {
                // In an Android vibration pattern the first entry is a delay, so this waits 1000
                // ms and then vibrates for 400 ms.
                notificationBuilder.setVibrate(longArrayOf(1000, 400))
            }

            val drawable = ContextCompat.getDrawable(this, R.mipmap.ic_launcher)
            // The safe cast yields null when the launcher icon is not a BitmapDrawable, such as an
            // adaptive icon, and then no large icon is set.
            val iconBitmap = (drawable as? BitmapDrawable)?.bitmap
            // This parsed value feeds only the debug log below; the Glide call parses it.c again
            // on its own.
            val imagePreview = it.c?.let { Uri.parse(it) }

            AppLog.debug(TAG, "notification.imageUrl ${imagePreview}")

            // With an image URL the notification is posted by the Glide target once the bitmap is loaded
            if (it.c != null) {
                // When this check is false, nothing is posted for an image push, because the else
                // branch is skipped.
                if (ContextUtils.isActivityAlive(this)) {
                    Glide.with(this)
                        .asBitmap()
                        .load(it.c?.let { Uri.parse(it) })
                        .into(NotificationImageTarget(type, drawable, notificationBuilder, this, channelId))
                }
            } else {
                if (iconBitmap != null) {
                    notificationBuilder.setLargeIcon(iconBitmap)
                }
                val notificationStandard = notificationBuilder.build()
                this.sendNotification(notificationStandard, channelId)
            }

        }

    }

    override fun onNewToken(token: String) {
        // The token is only logged here and is not forwarded anywhere.
        AppLog.debug(TAG, "Refreshed token received")
    }

    @SuppressLint("NotificationPermission")
    override fun sendNotification (notification: Notification, channelId: String) {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Re-creating an existing channel keeps its original importance, so IMPORTANCE_HIGH only
        // applies when the id is first created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = "Painting"
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(channel)
        }
        AnalyticsEventBus.dispatchEvent(this, "push", "notify", "tech", null)
        // Because the id is fixed at 20000, each post replaces any notification this app is still
        // showing under that id.
        notificationManager.notify(20000, notification)
    }

}
