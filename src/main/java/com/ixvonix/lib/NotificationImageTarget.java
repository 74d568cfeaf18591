/*
 * Glide image target that finishes building a notification once an image has loaded or failed,
 * then posts it. When the load succeeds and the resource key matches the poster's banner key, the
 * bitmap becomes a big-picture style and the icon drawable supplies the large icon; for any other
 * key the bitmap itself becomes the large icon. When the load fails, only the icon fallback is
 * applied. Both paths mutate the one shared builder, then build it and pass the result to the
 * poster under the stored tag.
 */
package com.ixvonix.lib;

import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationImageTarget extends CustomTarget<Bitmap> {

    public NotificationImageTarget(
            String resourceKey,
            Drawable icon,
            NotificationCompat.Builder notificationBuilder,
            NotificationPoster notificationPoster,
            String notificationTag
    ) {
        this.resourceKey = resourceKey;
        this.icon = icon;
        this.notificationBuilder = notificationBuilder;
        this.notificationPoster = notificationPoster;
        this.notificationTag = notificationTag;
    }

    public final String resourceKey;

    public final Drawable icon;

    public final NotificationCompat.Builder notificationBuilder;

    public final NotificationPoster notificationPoster;

    public final String notificationTag;

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Intrinsics.checkNotNullParameter(resource, "resource");
        final String tag = NotificationPoster.TAG;

        BundleFactory.log(FileUtils.newStringBuilder("onResourceReady "), NotificationPoster.BANNER_KEY, tag);
        // The null-safe equality picks the banner layout; any key that doesn't match falls through
        // to the large-icon branch.
        if (Intrinsics.areEqual(NotificationPoster.BANNER_KEY, resourceKey)) {
            Drawable currentIcon = icon;
            // A bitmap can only be taken from a BitmapDrawable; a null icon or any other drawable
            // type fails the instanceof test, so no large icon is set.
            BitmapDrawable iconDrawable = currentIcon instanceof BitmapDrawable ? (BitmapDrawable) currentIcon : null;
            Bitmap iconBitmap = iconDrawable != null ? iconDrawable.getBitmap() : null;

            AppLog.log(tag, "onResourceReady icon " + iconBitmap);
            if (iconBitmap != null) {
                notificationBuilder.setLargeIcon(iconBitmap);
            }

            AppLog.log(tag, "onResourceReady resource " + resource);
            NotificationCompat.Builder builder = notificationBuilder;
            NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
            style.bigPicture(resource);
            // In this branch the loaded image is shown only as the expanded big picture, not as
            // the large icon.
            builder.setStyle(style);
        } else {
            AppLog.log(tag, "onResourceReady setLargeIcon icon " + resource);
            // No style is set here, so the builder keeps whatever style it already had.
            notificationBuilder.setLargeIcon(resource);
        }

        // The build happens after every builder change, so the posted notification carries the
        // large icon and style set above.
        Notification notification = notificationBuilder.build();
        Intrinsics.checkNotNullExpressionValue(notification, "notificationBuilder.build()");
        this.notificationPoster.sendNotification(notification, notificationTag);
    }

    /**
     * Empty because this target keeps no reference to the loaded bitmap; it was already handed to
     * the builder.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }

    /**
     * A failed load still posts the notification, just without a loaded picture, so the user is
     * notified either way.
     */
    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        final String tag = NotificationPoster.TAG;
        BundleFactory.log(FileUtils.newStringBuilder("onLoadFailed "), NotificationPoster.BANNER_KEY, tag);
        Drawable currentIcon = icon;
        BitmapDrawable iconDrawable = currentIcon instanceof BitmapDrawable ? (BitmapDrawable) currentIcon : null;
        Bitmap iconBitmap = iconDrawable != null ? iconDrawable.getBitmap() : null;
        if (iconBitmap != null) {
            notificationBuilder.setLargeIcon(iconBitmap);
        }

        Notification notification = notificationBuilder.build();
        Intrinsics.checkNotNullExpressionValue(notification, "notificationBuilder.build()");
        notificationPoster.sendNotification(notification, notificationTag);
    }

}
