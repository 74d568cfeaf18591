/*
 * Builds and posts Android notifications whose bodies are custom RemoteViews layouts. Each layout
 * method starts from createBuilder, which picks a channel key from the style string, registers
 * that channel on Android O and later when it is not cached, and applies timeout, sound and
 * vibration from PushConfig.instance and the static flags. The method then sets the small icon and
 * accent color, fills its layout and passes the result to notify. The left, center and task-list
 * methods render an inflated layout offscreen into a bitmap 500 dp wide and give the RemoteViews
 * only that bitmap.
 */
package com.ixvonix.lib;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.Resources.Theme;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.res.ResourcesCompat;

public final class NotificationHelper {

    /**
     * Cached after the most recent channel creation; later calls skip channel setup unless they ask
     * for a different channel key.
     */
    public static NotificationChannel channel;

    /**
     * Read on every createBuilder call, so a change applies to the next notification built.
     */
    public static boolean vibrationEnabled = false;
    /**
     * When true the default notification ringtone is set, though a PushConfig uri set later in
     * createBuilder replaces it.
     */
    public static boolean soundEnabled = false;

    /**
     * Returns a builder on "channel_local" when style is "from_idle", otherwise on
     * "channel_server_notification"; the channel is only registered on Android O and later and
     * only while the static cache is empty or holds a different channel.
     */
    public static NotificationCompat.Builder createBuilder(Context context, PendingIntent pendingIntent, String style) {

        // Any style other than "from_idle", including null, uses the server channel; calling
        // equals on the literal keeps a null style from throwing.
        String channelKey = "channel_server_notification";
        if ("from_idle".equals(style))
            channelKey = "channel_local";

        // Skipped when context is null or the cached channel has this key; since only one channel
        // is cached, alternating "from_idle" with another style runs this block on every switch.
        if (context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && (channel == null || !channelKey.equals(channel.getId()))) {
            String channel_title = StringFormat.concat("Notification_", channelKey);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel;
                notificationChannel = new NotificationChannel(channelKey, channel_title, NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription(channelKey);
                // On Android O and later the channel supplies the sound, so a configured uri goes
                // on the channel as well as on the builder.
                Uri configUri = PushConfig.instance.uri;
                if(configUri != null) {
                    AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
                    notificationChannel.setSound(configUri, audioAttributes);
                }
                NotificationManager manager = context.getSystemService(NotificationManager.class);
                manager.createNotificationChannel(notificationChannel);

                channel = notificationChannel;
            }
        }

        // The builder always names channelKey, even below Android O or with a null context, where
        // no channel was registered here.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelKey);
        builder.setAutoCancel(true);
        // PRIORITY_MAX only takes effect below Android O; from O on the channel's IMPORTANCE_HIGH
        // governs instead.
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setContentIntent(pendingIntent);

        // The value is taken as minutes, e.g. 5 gives 5 * 60 * 1000 = 300000 ms; the long literal
        // makes the product a long.
        Integer priority = PushConfig.instance.priority;
        if(priority != null)
            builder.setTimeoutAfter(priority * 60 * 1000L);

        if (soundEnabled) {
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            builder.setSound(defaultSoundUri);
        }

        // Set after the default ringtone, so a configured uri wins over soundEnabled.
        Uri configUri = PushConfig.instance.uri;
        if(configUri != null)
            builder.setSound(configUri);

        if (vibrationEnabled) {
            // The pattern waits 1000 ms, then vibrates for 500 ms.
            builder.setVibrate(new long[] {1000, 500});
        }
        return builder;
    }

    /**
     * Overwrites flags with FLAG_AUTO_CANCEL alone, dropping any flags the builder set, then posts
     * under id; posting again with the same id replaces the notification already shown.
     */
    public static void notify(Context context, int id, Notification notification) {
        NotificationManager notifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notifyManager.notify(id, notification);
    }

    /**
     * Shows iconBitmap alone in the banner layout, using one RemoteViews for both the collapsed
     * and expanded content.
     */
    public static void showBannerNotification(Context context, int id, String style, PendingIntent contentIntent, @DrawableRes int smallIconResId, Bitmap iconBitmap) {
        NotificationCompat.Builder builder = createBuilder(context, contentIntent, style);
        builder.setSmallIcon(smallIconResId);

        // Applied as a color int; when null the system default color stays.
        Integer iconRes = PushConfig.instance.accentColor;
        if(iconRes != null)
            builder.setColor(iconRes);

        RemoteViews customView = new RemoteViews(context.getPackageName(), Layouts.view_notification_type_banner);
        customView.setImageViewBitmap(ViewIds.banner, iconBitmap);
        // A tap on notice_view fires the same intent as a tap on the notification body.
        customView.setOnClickPendingIntent(ViewIds.notice_view, contentIntent);

        // DecoratedCustomViewStyle keeps the system header and icon around the custom view.
        builder.setStyle(new androidx.core.app.NotificationCompat.DecoratedCustomViewStyle());
        // setContent and setCustomContentView both set the collapsed view; setCustomBigContentView
        // gives the expanded view the same layout.
        builder.setContent(customView);
        builder.setCustomContentView(customView);
        builder.setCustomBigContentView(customView);
        notify(context, id, builder.build());
    }

    /**
     * Scales bitmap to 500 dp wide, draws the left-aligned text layout over it and posts the
     * combined image as the banner.
     */
    public static void showLeftBannerNotification(int id, @DrawableRes int smallIconResId, PendingIntent contentIntent, Context context, Bitmap bitmap, String style, String titleString, String contentString) {
        final int displayWidth = dpToPx(500, context);
        // Height keeps the source ratio with integer division, e.g. at density 2.0 the width is
        // 1000 px and a 720x176 source gives 1000 * 176 / 720 = 244 px; a zero-width bitmap throws
        // ArithmeticException here.
        int displayHeight = (displayWidth * bitmap.getHeight() / bitmap.getWidth());
        final Bitmap resultBitmap = Bitmap.createBitmap(displayWidth, displayHeight, Bitmap.Config.ARGB_8888);
        Canvas displayCanvas = new Canvas(resultBitmap);

        // A null source rect takes the whole bitmap, stretched to fill the new one.
        displayCanvas.drawBitmap(bitmap,
                null,
                new Rect(0,
                        0,
                        displayCanvas.getWidth(),
                        displayCanvas.getHeight()),
                new Paint(Paint.ANTI_ALIAS_FLAG));

        NotificationCompat.Builder builder = createBuilder(context, contentIntent, style);
        builder.setSmallIcon(smallIconResId);

        Integer iconRes = PushConfig.instance.accentColor;
        if(iconRes != null)
            builder.setColor(iconRes);

        // The same layout is used twice: the inflated copy below is drawn to a bitmap, and this
        // RemoteViews only shows that bitmap in its banner image.
        RemoteViews customView = new RemoteViews(context.getPackageName(), Layouts.view_notification_type_banner_bg_left);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so measure and layout must run by hand before draw, or the view
        // keeps a zero size and draws nothing.
        View root = inflater.inflate(Layouts.view_notification_type_banner_bg_left, null, false);
        TextView titleTextView = root.findViewById(ViewIds.title_tv);
        TextView contentTextView = root.findViewById(ViewIds.subtitle_tv);
        titleTextView.setText(titleString);
        contentTextView.setText(contentString);

        // EXACTLY specs force the root to the bitmap's size, so the texts line up with the scaled
        // background.
        int width = View.MeasureSpec.makeMeasureSpec(displayWidth, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(displayHeight, View.MeasureSpec.EXACTLY);
        root.measure(width, height);
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());

        // A second canvas on the same bitmap, so the layout is drawn on top of the background
        // already painted rather than on an empty bitmap.
        Canvas canvas = new Canvas(resultBitmap);
        root.draw(canvas);
        customView.setImageViewBitmap(ViewIds.banner, resultBitmap);
        customView.setOnClickPendingIntent(ViewIds.notice_view, contentIntent);

        builder.setStyle(new androidx.core.app.NotificationCompat.DecoratedCustomViewStyle());
        builder.setContent(customView);
        builder.setCustomContentView(customView);
        builder.setCustomBigContentView(customView);
        notify(context, id, builder.build());
    }

    /**
     * Same steps as showLeftBannerNotification, with the centered layout in place of the left one.
     */
    public static void showCenterBannerNotification(int id, @DrawableRes int smallIconResId, PendingIntent contentIntent, Context context, Bitmap bitmap, String style, String titleString, String contentString) {
        final int displayWidth = dpToPx(500, context);
        int displayHeight = (displayWidth * bitmap.getHeight() / bitmap.getWidth());
        final Bitmap resultBitmap = Bitmap.createBitmap(displayWidth, displayHeight, Bitmap.Config.ARGB_8888);
        Canvas displayCanvas = new Canvas(resultBitmap);

        displayCanvas.drawBitmap(bitmap,
                null,
                new Rect(0,
                        0,
                        displayCanvas.getWidth(),
                        displayCanvas.getHeight()),
                new Paint(Paint.ANTI_ALIAS_FLAG));

        NotificationCompat.Builder builder = createBuilder(context, contentIntent, style);
        builder.setSmallIcon(smallIconResId);

        Integer iconRes = PushConfig.instance.accentColor;
        if(iconRes != null)
            builder.setColor(iconRes);

        RemoteViews customView = new RemoteViews(context.getPackageName(), Layouts.view_notification_type_banner_bg_center);
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(Layouts.view_notification_type_banner_bg_center, null, false);
        TextView titleTextView = root.findViewById(ViewIds.title_tv);
        TextView contentTextView = root.findViewById(ViewIds.subtitle_tv);
        titleTextView.setText(titleString);
        contentTextView.setText(contentString);

        int width = View.MeasureSpec.makeMeasureSpec(displayWidth, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(displayHeight, View.MeasureSpec.EXACTLY);
        root.measure(width, height);
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());

        Canvas canvas = new Canvas(resultBitmap);
        root.draw(canvas);
        customView.setImageViewBitmap(ViewIds.banner, resultBitmap);
        customView.setOnClickPendingIntent(ViewIds.notice_view, contentIntent);

        builder.setStyle(new androidx.core.app.NotificationCompat.DecoratedCustomViewStyle());
        builder.setContent(customView);
        builder.setCustomContentView(customView);
        builder.setCustomBigContentView(customView);
        notify(context, id, builder.build());
    }

    /**
     * Shows avatar, title, text and a go button; when backgroundBitmap is given, the expanded view
     * switches to a larger layout that adds it as a banner.
     */
    public static void showGoButtonNotification(Context context, int id, String style, PendingIntent contentIntent, String contentTitle, String contentText, @DrawableRes int smallIconResId, Bitmap avatarBitmap, @Nullable Bitmap backgroundBitmap) {
        NotificationCompat.Builder builder = createBuilder(context, contentIntent, style);
        builder.setSmallIcon(smallIconResId);

        Integer iconRes = PushConfig.instance.accentColor;
        if(iconRes != null)
            builder.setColor(iconRes);

        RemoteViews customView = new RemoteViews(context.getPackageName(), Layouts.view_notification_type_go_button_style);
        customView.setImageViewBitmap(ViewIds.icon_iv, avatarBitmap);
        customView.setTextViewText(ViewIds.title_tv, contentTitle);
        customView.setTextViewText(ViewIds.subtitle_tv, contentText);

        // Stays null when no accent color is set or tinting fails, and then the layout's own go
        // button image is kept.
        Bitmap goButtonBitmap = null;
        Integer iconColor = PushConfig.instance.accentColor;
        if(iconColor != null) {
            // Any exception is swallowed, e.g. a drawable without an intrinsic size makes
            // createBitmap reject its zero or negative size, and the button is left untinted.
            try {
                Paint automatically_paint = new Paint();
                // SRC_IN keeps the drawable's alpha shape and replaces its colors with the accent
                // color.
                ColorFilter colorFilter = new PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
                automatically_paint.setColorFilter(colorFilter);

                Resources resources = context.getResources();
                Theme theme = context.getTheme();
                Drawable bgDrawable = ResourcesCompat.getDrawable(resources, Drawables.bg_go_button, theme);

                int intrinsicWidth = bgDrawable.getIntrinsicWidth();
                int intrinsicHeight = bgDrawable.getIntrinsicHeight();
                // The drawable is first drawn at its intrinsic size, then copied through the
                // tinting paint into goButtonBitmap.
                Bitmap temp_bg_bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(temp_bg_bitmap);
                bgDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                bgDrawable.draw(canvas);

                goButtonBitmap = Bitmap.createBitmap(temp_bg_bitmap.getWidth(), temp_bg_bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas2 = new Canvas(goButtonBitmap);
                canvas2.drawBitmap(temp_bg_bitmap, 0, 0, automatically_paint);

                customView.setImageViewBitmap(ViewIds.go_button, goButtonBitmap);
            } catch (Exception ignore) {}
        }

        // Used as the go button label's text color, in the collapsed and the expanded layouts.
        Integer textColor = PushConfig.instance.titleRes;
        if(textColor != null) {
            customView.setTextColor(ViewIds.tv_go_button, textColor);
        }

        customView.setOnClickPendingIntent(ViewIds.notice_view, contentIntent);

        builder.setStyle(new androidx.core.app.NotificationCompat.DecoratedCustomViewStyle());
        builder.setContent(customView);
        builder.setCustomContentView(customView);
        builder.setCustomBigContentView(customView);

        // Only the expanded view is replaced; the collapsed view keeps the layout built above, and
        // every field is set again because this is a new RemoteViews.
        if (backgroundBitmap != null) {
            customView = new RemoteViews(context.getPackageName(), Layouts.view_notification_type_go_button_style_big);
            customView.setImageViewBitmap(ViewIds.icon_iv, avatarBitmap);
            customView.setTextViewText(ViewIds.title_tv, contentTitle);
            customView.setTextViewText(ViewIds.subtitle_tv, contentText);

            if (goButtonBitmap != null) {
                customView.setImageViewBitmap(ViewIds.go_button, goButtonBitmap);
            }

            customView.setOnClickPendingIntent(ViewIds.notice_view, contentIntent);
            customView.setImageViewBitmap(ViewIds.banner, backgroundBitmap);

            if(textColor != null)
                customView.setTextColor(ViewIds.tv_go_button, textColor);

            builder.setCustomBigContentView(customView);
        }

        Uri configUri = PushConfig.instance.uri;
        if(configUri != null)
            builder.setSound(configUri);

        notify(context, id, builder.build());
    }

    /**
     * Draws a rounded avatar preview with title and text over an optional background, 500 dp wide,
     * and posts the result as one banner image.
     */
    public static void showTaskListNotification(Context context, int id, String style, PendingIntent contentIntent, String contentTitle, String contentText, @DrawableRes int smallIconResId, Bitmap avatarBitmap, @Nullable Bitmap backgroundBitmap) {
        final int displayWidth = dpToPx(500, context);
        // Without a background the height uses a 720:176 ratio, e.g. 1000 px wide gives 244 px,
        // and the bitmap stays transparent.
        final int displayHeight = backgroundBitmap != null ? (displayWidth * backgroundBitmap.getHeight() / backgroundBitmap.getWidth()) : (displayWidth * 176 / 720);
        final Bitmap resultBitmap = Bitmap.createBitmap(displayWidth, displayHeight, Bitmap.Config.ARGB_8888);
        final Canvas displayCanvas = new Canvas(resultBitmap);
        if (backgroundBitmap != null) {
            displayCanvas.drawBitmap(backgroundBitmap,
                    null,
                    new Rect(0,
                            0,
                            displayCanvas.getWidth(),
                            displayCanvas.getHeight()),
                    new Paint(Paint.ANTI_ALIAS_FLAG));
        }

        NotificationCompat.Builder builder = createBuilder(context, contentIntent, style);
        builder.setSmallIcon(smallIconResId);

        Integer iconRes = PushConfig.instance.accentColor;
        if(iconRes != null)
            builder.setColor(iconRes);

        // Avatars more than 1.5 times as tall as wide use the wallpaper layout with a 30 dp wide
        // preview in place of a 53 dp square, e.g. 400x700 qualifies since 700 > 600, 400x500 does
        // not.
        int layoutResId = Layouts.view_notification_type_task_list;
        int previewHeight = dpToPx(53, context);
        int previewWidth = previewHeight;
        if (avatarBitmap.getHeight() > 1.5 * avatarBitmap.getWidth()) {
            layoutResId = Layouts.view_notification_type_task_list_wallpaper;
            previewWidth = dpToPx(30, context);
        }

        RemoteViews customView = new RemoteViews(context.getPackageName(), layoutResId);
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(layoutResId, null, false);

        TextView titleTextView = root.findViewById(ViewIds.title_tv);
        TextView contentTextView = root.findViewById(ViewIds.subtitle_tv);
        titleTextView.setText(contentTitle);
        contentTextView.setText(contentText);
        ImageView previewImage = root.findViewById(ViewIds.iv_preview);

        Bitmap previewBitmap = avatarBitmap;
        // The avatar is clipped to rounded corners at its own resolution; the guard keeps
        // previewWidth from being a zero divisor below.
        if (previewHeight != 0 && previewWidth != 0) {
            previewBitmap = Bitmap.createBitmap(avatarBitmap.getWidth(), avatarBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(previewBitmap);
            Paint paint = new Paint();
            Rect rect = new Rect(0, 0, avatarBitmap.getWidth(), avatarBitmap.getHeight());
            RectF rectF = new RectF(rect);
            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(Color.BLACK);
            int dstCornerRadius = dpToPx(7, context);
            // Scales the 7 dp radius from preview size to source pixels, e.g. at density 2.0 a 14
            // px radius on a 106 px preview becomes 212 * 14 / 106 = 28 px on a 212 px wide
            // avatar.
            int srcCornerRadius = avatarBitmap.getWidth() * dstCornerRadius / previewWidth;
            canvas.drawRoundRect(rectF, srcCornerRadius, srcCornerRadius, paint);
            // SRC_IN draws the avatar only where the black rounded rect was painted, leaving the
            // corners transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(avatarBitmap, null, rect, paint);
        }
        previewImage.setImageBitmap(previewBitmap);

        int finalWidth = View.MeasureSpec.makeMeasureSpec(displayWidth, View.MeasureSpec.EXACTLY);
        int finalHeight = View.MeasureSpec.makeMeasureSpec(displayHeight, View.MeasureSpec.EXACTLY);
        root.measure(finalWidth, finalHeight);
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());

        Canvas canvas = new Canvas(resultBitmap);
        root.draw(canvas);
        customView.setImageViewBitmap(ViewIds.banner, resultBitmap);
        customView.setOnClickPendingIntent(ViewIds.notice_view, contentIntent);

        builder.setStyle(new androidx.core.app.NotificationCompat.DecoratedCustomViewStyle());
        builder.setContent(customView);
        builder.setCustomContentView(customView);
        builder.setCustomBigContentView(customView);
        notify(context, id, builder.build());
    }

    /**
     * Truncates toward zero, e.g. 53 dp at density 2.625 gives 139.125, so 139 px.
     */
    public static int dpToPx(int dp, Context context) {
        return (int) (context.getResources().getDisplayMetrics().density * dp);
    }
    /** Push style 2: avatar, texts and go button, with an optional background when expanded. */
    public static void showStyleTwoNotification(Context context, int id, String style, PendingIntent contentIntent, String contentTitle, String contentText, @DrawableRes int smallIconResId, Bitmap avatarBitmap, @Nullable Bitmap backgroundBitmap) {
        showGoButtonNotification(context, id, style, contentIntent, contentTitle, contentText, smallIconResId, avatarBitmap, backgroundBitmap);
    }

    /** Push style 3: banner with the texts on the left. */
    public static void showStyleThreeNotification(int id, @DrawableRes int smallIconResId, PendingIntent contentIntent, Context context, Bitmap bitmap, String style, String titleString, String contentString) {
        showLeftBannerNotification(id, smallIconResId, contentIntent, context, bitmap, style, titleString, contentString);
    }

    /** Push style 4: banner with the texts centered. */
    public static void showStyleFourNotification(int id, @DrawableRes int smallIconResId, PendingIntent contentIntent, Context context, Bitmap bitmap, String style, String titleString, String contentString) {
        showCenterBannerNotification(id, smallIconResId, contentIntent, context, bitmap, style, titleString, contentString);
    }

    /** Push style 5: task preview and texts over a background. */
    public static void showStyleFiveNotification(Context context, int id, String style, PendingIntent contentIntent, String contentTitle, String contentText, @DrawableRes int smallIconResId, Bitmap avatarBitmap, @Nullable Bitmap backgroundBitmap) {
        showTaskListNotification(context, id, style, contentIntent, contentTitle, contentText, smallIconResId, avatarBitmap, backgroundBitmap);
    }

    /** Push style 7: the picture alone. */
    public static void showStyleSevenNotification(Context context, int id, String style, PendingIntent contentIntent, @DrawableRes int smallIconResId, Bitmap iconBitmap) {
        showBannerNotification(context, id, style, contentIntent, smallIconResId, iconBitmap);
    }

    /**
     * Posts a notification built elsewhere; notify still overwrites its flags with
     * FLAG_AUTO_CANCEL.
     */
    public static void showNotification(Context context, int id, Notification notification) {
        notify(context, id, notification);
    }
}
