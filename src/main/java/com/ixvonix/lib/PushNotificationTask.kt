package com.ixvonix.lib

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import com.bumptech.glide.Glide
import java.util.concurrent.atomic.AtomicReference

/**
 * Builds and posts a local push notification. Runs off the main thread: the banner picture is
 * loaded before the notification is posted, and a banner that fails to load leaves a plain one.
 */
class PushNotificationTask(
    private val pushType: LocalPushType,
    private val worker: Worker,
    private val bannerRef: AtomicReference<Bitmap?>,
    private val pushInfo: PushInfo,
    private val largeIconRef: AtomicReference<Bitmap?>,
    private val bigPictureRef: AtomicReference<Bitmap?>,
    private val subject: String,
    private val body: String,
    private val contentIntent: PendingIntent
) {

    fun run() {
        val context = worker.applicationContext
        // A config id of 0 means unset, and the app's own icon stands in.
        val smallIcon = if (PushConfig.smallIcon != 0) PushConfig.smallIcon else context.applicationInfo.icon
        val largeIconId = if (PushConfig.largeIcon != 0) PushConfig.largeIcon else context.applicationInfo.icon
        largeIconRef.set(BitmapFactory.decodeResource(context.resources, largeIconId))
        pushInfo.banner?.let { url ->
            try {
                // Blocks until Glide has the picture, which Glide refuses on the main thread.
                bannerRef.set(Glide.with(context).asBitmap().load(url).submit().get())
            } catch (e: Exception) {
                // Any load failure is only logged, and the notification goes out without a banner.
                AppLog.log("LocalPushWorker", "banner ${e.message}")
            }
        }
        // With no banner this is null and the big-picture style below is skipped.
        bigPictureRef.set(bannerRef.get())

        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(smallIcon)
            .setContentTitle(subject)
            .setContentText(body)
            .setAutoCancel(true)
            .setContentIntent(contentIntent)
        largeIconRef.get()?.let { builder.setLargeIcon(it) }
        bigPictureRef.get()?.let { builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(it)) }
        post(context, builder.build())
    }

    private fun post(context: Context, notification: Notification) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist from Android 8.0 (API 26); creating the same channel again keeps its
        // existing settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "Painting", NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // The id comes from the push type's name, so a new push of the same type replaces the one
        // already shown.
        manager.notify(pushType.getTypeName().hashCode(), notification)
    }

    companion object {
        const val CHANNEL_ID = "Painting"
    }
}
