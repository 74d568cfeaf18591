/*
 * Receives push messages as JSON, validates and stores them, and later turns a stored message into
 * a system notification once its time window, network precondition and trigger condition allow it.
 * registerMessage parses a message, checks it with checkJsonStr, saves it as a PushMsgData row and
 * calls checkExecute, which shows it at once only for trigger condition 101. Other rows wait until
 * an unlock broadcast runs onCheckSavedMessage, which checks conditions 7 and 101 through
 * doCheckByTrigCondition. Display runs on TaskRunner: checkExecuteCondition rejects repeats and
 * ended windows, notifyUser filters the app list and downloads images into an ImageBundle, and
 * notifyUserImmediately picks a layout by message type and style, with a plain notification as the
 * fallback. Shared state lives in static fields, the last shown id in preferences, and
 * PushConfig.instance values such as the notice id counter.
 */
package com.elrotix.app.pushmsg;

import com.ixvonix.lib.EventLogger;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.ixvonix.lib.AppContextHolder;
import com.ixvonix.lib.TaskRunner;
import com.ixvonix.lib.Drawables;
import com.ixvonix.lib.Layouts;
import com.ixvonix.lib.PushConfig;
import com.ixvonix.lib.Ids;
import com.ixvonix.lib.Orm;
import com.ixvonix.lib.Prefs;
import com.ixvonix.lib.NotificationHelper;
import com.elrotix.app.ElroTix;
import com.elrotix.app.activity.LaunchingActivity;
import com.elrotix.app.model.PushMsgBody;
import com.elrotix.app.model.PushMsgContent;
import com.elrotix.app.model.PushMsgContentElroTixList;
import com.elrotix.app.model.PushMsgData;
import com.elrotix.app.model.PushMsgNotification;
import com.elrotix.app.model.PushMsgTargetInfo;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class PushMsgManager {
    private static final String TAG = "PushMsgManager";

    /**
     * Set once the unlock receiver is registered, so ensureReceiver registers at most one receiver
     * per process; nothing in this class resets it.
     */
    private static boolean mIsReceiverInit = false;

    /**
     * Resource names that getAlertIcon tries in this order within each category; the first name
     * that resolves wins, so ic_notif is preferred over ic_launcher.
     */
    private static final String[] ICON_NAME_LIST = {"ic_notif", "ic_icon", "ic_launcher"};
    /**
     * Categories searched in order, so a drawable with one of the names is found before a mipmap
     * with the same name.
     */
    private static final String[] RES_CAT_LIST = {"drawable", "mipmap"};

    /**
     * Registers ScreenBroadcastReceiver at runtime on API 26 and above, where implicit broadcasts
     * such as ACTION_USER_PRESENT no longer reach manifest-declared receivers. A null context
     * skips registration without setting the flag, so a later call that has a context can still
     * register. Both init and every onAction call this, so whichever runs first in the process
     * does the work.
     */
    private static void ensureReceiver(Context context) {
        if (Build.VERSION.SDK_INT >= 26) {
            if (context != null) {
                if (!mIsReceiverInit) {
                    mIsReceiverInit = true;
                    IntentFilter filter = new IntentFilter();
                    filter.addAction(Intent.ACTION_USER_PRESENT);
                    context.registerReceiver(new ScreenBroadcastReceiver(), filter);
                }
            }
        }
    }

    /**
     * Its constructor is private, so the only instance is the one ensureReceiver registers. That
     * filter holds only ACTION_USER_PRESENT, so the screen on and off branches are not reached
     * through it.
     */
    public static class ScreenBroadcastReceiver extends BroadcastReceiver {

        private ScreenBroadcastReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                // do nothing
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                // do nothing
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                // Unlocking the device is what re-checks stored messages with trigger conditions 7
                // and 101.
                PushMsgManager.onCheckSavedMessage();
            }
        }
    }

    /**
     * Holds the downloaded bitmaps for one notification. icon comes from pub_icon, bigBitmap from
     * pub_img_1, and bitmap2 to bitmap7 from img2 to img7. Each is a SoftReference that the
     * collector may clear under memory pressure, so readers check both the reference and get() for
     * null. A null field means the URL was empty or its download failed.
     */
    public static class ImageBundle {
        public SoftReference<Bitmap> icon;
        public SoftReference<Bitmap> bigBitmap;

        public SoftReference<Bitmap> bitmap2;
        public SoftReference<Bitmap> bitmap3;
        public SoftReference<Bitmap> bitmap4;
        public SoftReference<Bitmap> bitmap5;
        public SoftReference<Bitmap> bitmap6;
        public SoftReference<Bitmap> bitmap7;

        private ImageBundle() {}

        /**
         * Clears and drops every held reference; the bitmaps themselves are not recycled here.
         */
        public void clearBitmaps() {
            if (icon != null) {
                icon.clear();
                icon = null;
            }

            if (bigBitmap != null) {
                bigBitmap.clear();
                bigBitmap = null;
            }

            if (bitmap2 != null) {
                bitmap2.clear();
                bitmap2 = null;
            }

            if (bitmap3 != null) {
                bitmap3.clear();
                bitmap3 = null;
            }

            if (bitmap4 != null) {
                bitmap4.clear();
                bitmap4 = null;
            }

            if (bitmap5 != null) {
                bitmap5.clear();
                bitmap5 = null;
            }

            if (bitmap6 != null) {
                bitmap6.clear();
                bitmap6 = null;
            }

            if (bitmap7 != null) {
                bitmap7.clear();
                bitmap7 = null;
            }
        }
    }

    /**
     * Registers the unlock receiver up front; onAction would also register it, but only once an
     * action arrives.
     */
    public static void init(Context context) {
        ensureReceiver(context);
    }

    /**
     * Handles one of two string actions; any other action only makes sure the receiver is
     * registered. Both branches do their work on TaskRunner, so the caller returns at once.
     */
    public static void onAction(String act, Bundle extra) {
        final Context context = getApplicationContext();
        ensureReceiver(context);

        if (ACTION_CHECK_SAVED_MESSAGE.equals(act)) {
            TaskRunner.execute(new Runnable() {
                @Override
                public void run() {
                    // The trigger condition is read inside the task and defaults to 0 when the key
                    // is absent; checkJsonStr rejects condition 0 at registration, so 0 normally
                    // matches no row.
                    int trigCod = extra.getInt(TRIG_CONDITION, 0);
                    try {
                        doCheckByTrigCondition(trigCod);
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else if (ACTION_REG_MSG.equals(act)) {
            // A missing msg extra ends the action quietly, with no event logged.
            String msg = extra.getString("msg");

            if (msg == null) {
                return;
            }

            TaskRunner.execute(new Runnable() {
                @Override
                public void run() {
                    // Parsing, storing and the first execution check all run on the TaskRunner
                    // thread.
                    registerMessage(context, msg);
                }
            });
        }
    }

    /**
     * Schedules two checks, one for trigger condition 7 and one for 101. Each onAction call gets its
     * own Bundle, because each task reads TRIG_CONDITION only when it runs on TaskRunner.
     */
    public static synchronized void onCheckSavedMessage() {
        Bundle bundle = new Bundle();
        bundle.putInt(TRIG_CONDITION, 7);
        onAction(ACTION_CHECK_SAVED_MESSAGE, bundle);

        bundle = new Bundle();
        bundle.putInt(TRIG_CONDITION, 101);
        onAction(ACTION_CHECK_SAVED_MESSAGE, bundle);
    }

    /**
     * Loads the stored messages for one trigger condition, sorts them by PushMsgData's own
     * ordering, and queues a notification for the first one that passes checkBeforeExec and has
     * type 1, 5, 6 or 7. The loop then stops, so one call queues at most one notification, and
     * rows of other types are skipped and stay stored. checkBeforeExec may delete an expired row
     * during the loop; that removes it from the database but not from this in-memory list.
     */
    private static void doCheckByTrigCondition(int trigCod) {
        List<PushMsgData> list = Orm.find(PushMsgData.class, "TRIG_CONDITION = ?", String.valueOf(trigCod));
        if (list.size() == 0) {
            return;
        }

        // The sort decides which message wins when several are eligible.
        Collections.sort(list);
        for(PushMsgData msgData : list) {
            if (!checkBeforeExec(msgData)) {
                continue;
            }

            if (msgData.getMsgType() == 5 ||
                    msgData.getMsgType() == 6 ||
                    msgData.getMsgType() == 7) {
                doNotify(msgData);
                break;
            } else if (msgData.getMsgType() == 1) {
                doNotify(msgData);
                break;
            }
        }
    }

    /**
     * Runs the final checks and the display on TaskRunner, so doNotify returns before either
     * happens. Because the duplicate and time checks run inside the task, the caller's loop has
     * already stopped when they fail, and no other candidate is tried.
     */
    private static void doNotify(@NonNull final PushMsgData msgData) {
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                if (!checkExecuteCondition(msgData)) {
                    return;
                }

                // Stored messages are tagged FROM_SERVER. When no notice id is configured this
                // selects id 20000, and it enables the notify event at the end of
                // notifyUserImmediately.
                notifyUser(msgData.getPubId(), msgData.getMsgType(), msgData.getContent(), FROM_SERVER);
            }
        });
    }

    /**
     * Picks a random banner from PushConfig.instance.bannerDrawableIds; with three ids, nextInt(3)
     * returns 0, 1 or 2 with equal chance. It returns null for an empty array or a drawable that
     * cannot load, and that sends styles 3, 4 and 7 to their failure path.
     */
    @Nullable
    private static Bitmap getDefaultBannerBitmap(Context context) {
        int[] ary = PushConfig.instance.bannerDrawableIds;

        if (ary.length == 0) {
            return null;
        }

        Random random = new Random();
        Drawable drawable = ContextCompat.getDrawable(context, ary[random.nextInt(ary.length)]);

        if (drawable == null) {
            return null;
        }

        return getBitmapFromDrawable(drawable);
    }

    /**
     * The last gate before display. It logs a duplicate or invalid_time event and returns false
     * when the id repeats the last shown one or the window has ended; an exception in either check
     * is printed and the message is let through. The duplicate check runs first and records the
     * id, so a message that then fails the time check still becomes the last shown id.
     */
    private static boolean checkExecuteCondition(PushMsgData msgData) {
        try {
            long pubId = msgData.getPubId();

            if (isDuplicateMessage(pubId)) {
                Bundle bundle = new Bundle();
                bundle.putString("push_id", String.valueOf(pubId));
                EventLogger.logEvent(getApplicationContext(), "push", "duplicate", "tech", bundle);
                return false;
            }

            if (!isValidTime(msgData)) {
                Bundle bundle = new Bundle();
                bundle.putString("push_id", String.valueOf(pubId));
                EventLogger.logEvent(getApplicationContext(), "push", "invalid_time", "tech", bundle);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Compares the id with the single value stored under PREF_LAST_MSG_ID and writes the new id
     * when they differ. Only an immediate repeat counts: for ids arriving as 5, 8, 5, the second 5
     * passes because 8 replaced it.
     */
    private static boolean isDuplicateMessage(long pubId) {
        if (pubId == ElroTix.getSharedPrefs().getLong(PREF_LAST_MSG_ID)) {
            return true;
        }

        SharedPreferences preferences = ElroTix.getSharedPrefs().getPreferences();
        Prefs.putLong(PREF_LAST_MSG_ID, pubId, preferences);

        return false;
    }

    /**
     * Accepts when now is at or before the end and the end is not before the start; the start is
     * never compared with now. With start 10:00, end 12:00 and now 09:00, this returns true.
     */
    private static boolean isValidTime(PushMsgData msgData) {
        long current = System.currentTimeMillis();
        long startTime = PushMsgUtil.getTime(msgData.getStartTime());
        long endTime = PushMsgUtil.getTime(msgData.getEndTime());

        if (current <= endTime && endTime >= startTime) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Runs right after a message is saved. Only trigger condition 101 may show at once; other
     * conditions wait for onCheckSavedMessage after an unlock. A 101 message whose window has not
     * started stays stored for that later check.
     */
    private static void checkExecute(PushMsgData msgData) {
        if (msgData == null) {
            return;
        }

        if (msgData.getTrigCondition() != 101) {
            return;
        }

        if (!checkBeforeExec(msgData)) {
            return;
        }

        if (msgData.getMsgType() == 5 ||
                msgData.getMsgType() == 6 ||
                msgData.getMsgType() == 7) {
            doNotify(msgData);
        } else if (msgData.getMsgType() == 1) {
            doNotify(msgData);
        }
    }

    /**
     * Runs the time window check first, which may delete an expired row, then the network
     * precondition.
     */
    private static boolean checkBeforeExec(PushMsgData msgData) {
        if (!checkStartEndTime(msgData, msgData.getStartTime(), msgData.getEndTime())) {
            return false;
        }

        if (!checkPreCondition(getApplicationContext(), msgData)) {
            return false;
        }

        return true;
    }

    /**
     * A null precondition or network value 0 always passes. Value 1 needs an active Wi-Fi network,
     * 2 a mobile one and 3 any connected network; any other value passes. The check also passes
     * when there is no ConnectivityManager, but a null context fails it.
     */
    private static boolean checkPreCondition(Context context, PushMsgData msgData) {
        if (msgData.getPreConditionFromDB() == null || msgData.getPreConditionFromDB().getNetwork() == 0) {
            return true;
        }

        if (context == null) {
            return false;
        }

        ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (manager == null) {
            return true;
        }

        NetworkInfo info = manager.getActiveNetworkInfo();
        boolean isConnected = false;
        // These defaults stand when no network is active.
        int type = 0;

        if (info != null) {
            isConnected = info.isConnected();
            type = info.getType();
        }

        boolean result = false;
        switch(msgData.getPreConditionFromDB().getNetwork()) {
            case 1:
                result = type == ConnectivityManager.TYPE_WIFI;
                break;
            case 2:
                result = type == ConnectivityManager.TYPE_MOBILE;
                break;
            case 3:
                result = isConnected;
                break;
            default:
                result = true;
                break;
        }
        return result;
    }

    /**
     * Parses both times with PushMsgUtil.getTime, and a result of 0 or below for either one fails
     * without deleting anything. A window that has ended, or whose end comes before its start,
     * deletes the stored row and fails. Otherwise it passes only when now lies strictly between
     * start and end: for 10:00 to 12:00, now 09:00 or exactly 10:00 fails and keeps the row, while
     * 11:00 passes.
     */
    private static boolean checkStartEndTime(PushMsgData msgData, String startTimeStr, String endTimeStr) {
        long current = System.currentTimeMillis();
        long startTime = PushMsgUtil.getTime(startTimeStr);
        long endTime = PushMsgUtil.getTime(endTimeStr);

        if (startTime <= 0 || endTime <= 0) {
            return false;
        }

        if (current <= endTime && endTime >= startTime) {
            ;
        } else {
            // Deleting here removes the message for good, so later unlock checks no longer find
            // it.
            msgData.delete();
            return false;
        }
        if (startTime > current) {
            return false;
        } else if (current > startTime && current < endTime) {
            return true;
        }
        return false;
    }

    private static Context getApplicationContext() {
        return AppContextHolder.getContext();
    }

    /**
     * Shows a notification for content that has already been checked. It drops invalid or already
     * installed entries from the app list, downloads every image synchronously, then builds the
     * notification. Glide's future.get blocks, so this must run off the main thread, which
     * doNotify arranges. Null content does nothing, and an exception from building the
     * notification is logged as not_expected instead of being thrown.
     */
    public static void notifyUser(final int pubId, int msgType, PushMsgContent content, final String fromWhere) {
        if (content == null) {
            return;
        }

        List<PushMsgContentElroTixList> msgList = null;
        try {
            // An exception from getElroTixList is ignored, and the list is then treated as
            // absent.
            msgList = content.getElroTixList();
        } catch (Exception e) {
            ;
        }

        // The filter deletes the removed entries from the database as well as from msgList.
        if (msgList != null) {
            filterElroTixList(msgList);
        }

        // A fresh bundle for each call; downloadImgRes fills only the fields whose URL is
        // non-empty and whose download succeeds.
        ImageBundle imgBundle = new ImageBundle();
        downloadImgRes(getApplicationContext(), content.getPushMsgNotification(), imgBundle);

        try {
            notifyUserImmediately(getApplicationContext(), pubId, msgType, content, imgBundle, fromWhere);
        } catch (Exception e) {
            Bundle bundle = new Bundle();
            bundle.putString("reason", "notifyUserImmediately exception: " + e.getMessage());
            EventLogger.logEvent(getApplicationContext(), "push", "not_expected", "tech", bundle);
        }
    }

    /**
     * Returns the small icon id. PushConfig.instance.cachedAlertIcon is used when it is non-zero;
     * otherwise the first match from searching drawable, then mipmap, for the names in
     * ICON_NAME_LIST; otherwise a system alert icon. A found id is not written back, so the search
     * repeats on every call while the cached value is 0.
     */
    private static int getAlertIcon(Context context) {
        int id = PushConfig.instance.cachedAlertIcon;

        if (id == 0) {
            for(String catName : RES_CAT_LIST) {
                for(String name : ICON_NAME_LIST) {
                    // getIdentifier returns 0 when no resource has that name and type.
                    id = context.getResources().getIdentifier(name, catName, context.getPackageName());
                    if (id != 0) {
                        break;
                    }
                }
                // Leaves the outer loop once the inner loop has found an id.
                if (id != 0) {
                    break;
                }
            }
            // 如果没有可用的资源，给定一个Android系统的默认图标。
            if (id == 0) {
                id = android.R.drawable.ic_dialog_alert;
            }
        }
        return id;
    }

    /**
     * Builds and posts the notification. Types 1 and 5 pick a layout by style (2, 3, 4, 5 or 7)
     * and fall back to a default builder when that fails. Type 6 shows one banner image and type 7
     * a five-image layout, each only when its images were downloaded. After any path, including
     * one that shows nothing, the stored rows for pubId are deleted, and server messages log a
     * notify event.
     */
    private static void notifyUserImmediately(final Context context, final int pubId, int msgType, PushMsgContent content, ImageBundle imgBundle, String fromWhere) {
        if (content == null || imgBundle == null) {
            return;
        }

        int style = 0;
        int noticeId = 0;

        if (content.getPushMsgNotification() != null) {
            style = content.getPushMsgNotification().getStyle();
        }

        Bundle bundle = new Bundle();
        bundle.putString("push_id", String.valueOf(pubId));
        bundle.putInt("push_style", style);
        // This event is logged before the notification null check, so it records style 0 when the
        // content has no notification block.
        EventLogger.logEvent(context, "push", "early_before_notify", "tech", bundle);

        PushMsgNotification notice = content.getPushMsgNotification();
        if (notice == null) {
            return;
        }
        // The whole content goes to LaunchingActivity as JSON under PUSH_CONTENT, with the push
        // id, the source and the notice id as further extras.
        String contentStr = new Gson().toJson(content);

        Intent intent = new Intent(context, LaunchingActivity.class);
        intent.putExtra(PUSH_ID, pubId);
        intent.putExtra(PUSH_CONTENT, contentStr);
        intent.putExtra(FROM_WHERE, fromWhere);

        Integer configNoticeId = PushConfig.instance.noticeId;
        Boolean incrementNoticeId = PushConfig.instance.noticeIdIncrement;

        if (configNoticeId != null) {
            // the configured id is used now, the next notification gets the following one
            if (incrementNoticeId) {
                PushConfig.instance.noticeId = configNoticeId + 1;
            }
            noticeId = configNoticeId;
        } else {
            // Without a configured id, every idle message uses 10000 and every other message
            // 20000, so a new notification from the same source reuses the id of the earlier one.
            noticeId = FROM_IDLE.equals(fromWhere) ? 10000 : 20000;
        }

        intent.putExtra(NOTICE_ID, noticeId);

        // The notice id doubles as the request code. With FLAG_UPDATE_CURRENT, a later intent for
        // the same id replaces the extras of the existing PendingIntent. FLAG_IMMUTABLE is
        // required for apps that target API 31 and above.
        PendingIntent mPendingIntent = PendingIntent.getActivity(context, noticeId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // When no icon was downloaded, the configured default icon is drawn into a bitmap, or
        // failing that the alert icon from getAlertIcon, so styles that require an icon can still
        // be shown.
        if (imgBundle.icon == null) {
            Drawable drawable = ContextCompat.getDrawable(context, PushConfig.instance.defaultIconRes);
            if (drawable != null) {
                Bitmap bmp = getBitmapFromDrawable(drawable);
                imgBundle.icon = new SoftReference<>(bmp);
            } else {
                Drawable appDrawable = ContextCompat.getDrawable(context, getAlertIcon(context));
                if (appDrawable != null) {
                    Bitmap appBmp = getBitmapFromDrawable(appDrawable);
                    imgBundle.icon = new SoftReference<>(appBmp);
                }
            }
        }
        // remindRing sets both sound and vibration, and any value other than 1 turns both off.
        // These are static NotificationHelper fields, so the setting stays in place for later
        // notifications until it is assigned again.
        NotificationHelper.soundEnabled = notice.getRemindRing() == 1;
        NotificationHelper.vibrationEnabled = notice.getRemindRing() == 1;

        EventLogger.logEvent(context, "push", "right_before_notify", "tech", bundle);

        // Types 1 and 5 share the styled layouts. success starts true and becomes false when a
        // branch lacks a required bitmap, when the style is unknown, or when an exception is
        // caught; false triggers the fallback below.
        if (msgType == 1 || msgType == 5) {
            boolean success = true;
            try {
                // Style 2 requires the icon; bitmap4 is optional and is passed as null when
                // missing.
                if (style == 2) {
                    if (imgBundle.icon != null && imgBundle.icon.get() != null) {
                        if (imgBundle.bitmap4 != null && imgBundle.bitmap4.get() != null) {
                            String title = notice.getTitle();
                            String subTitle = notice.getSubTitle();
                            int alert_icon = getAlertIcon(context);
                            Bitmap icon_bm = imgBundle.icon.get();
                            Bitmap bmp4 = imgBundle.bitmap4.get();

                            NotificationHelper.showStyleTwoNotification(context, noticeId, fromWhere, mPendingIntent, title, subTitle, alert_icon, icon_bm, bmp4);
                        } else {
                            NotificationHelper.showStyleTwoNotification(context, noticeId, fromWhere, mPendingIntent, notice.getTitle(), notice.getSubTitle(), getAlertIcon(context), imgBundle.icon.get(), null);
                        }
                    } else {
                        success = false;
                        Bundle errBundle = new Bundle();
                        String pubIcon = content.getPushMsgNotification().getPub_icon();
                        if (imgBundle.icon == null) {
                            errBundle.putString("reason", "imgBundle.icon is null, " + pubIcon);
                        } else if (imgBundle.icon.get() == null) {
                            errBundle.putString("reason", "imgBundle.icon.get() is null, " + pubIcon);
                        }
                        EventLogger.logEvent(getApplicationContext(), "push", "not_expected", "tech", errBundle);
                    }
                } else if (style == 3) {
                    String title = notice.getTitle();
                    String subTitle = notice.getSubTitle();

                    Bitmap default_bitmap = null;
                    if (imgBundle.bitmap2 != null && imgBundle.bitmap2.get() != null) {
                        default_bitmap = imgBundle.bitmap2.get();
                    } else {
                        default_bitmap = getDefaultBannerBitmap(context);
                        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(subTitle)) {
                            title = getDefaultTitle();
                            subTitle = getDefaultTSubtitle();
                        }
                    }

                    if (default_bitmap != null) {
                        NotificationHelper.showStyleThreeNotification(noticeId, getAlertIcon(context), mPendingIntent, context, default_bitmap, fromWhere, title, subTitle);
                    } else {
                        success = false;
                        Bundle errBundle = new Bundle();
                        String img2 = content.getPushMsgNotification().getImg2();
                        if (imgBundle.bitmap2 == null) {
                            errBundle.putString("reason", "imgBundle.bitmap2 is null, " + img2);
                        } else if (imgBundle.bitmap2.get() == null) {
                            errBundle.putString("reason", "imgBundle.bitmap2.get() is null, " + img2);
                        }
                        EventLogger.logEvent(getApplicationContext(), "push", "not_expected", "tech", errBundle);
                    }
                } else if (style == 4) {
                    String title = notice.getTitle();
                    String subTitle = notice.getSubTitle();

                    Bitmap default_bitmap = null;
                    if (imgBundle.bitmap3 != null && imgBundle.bitmap3.get() != null) {
                        default_bitmap = imgBundle.bitmap3.get();
                    } else {
                        default_bitmap = getDefaultBannerBitmap(context);
                        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(subTitle)) {
                            title = getDefaultTitle();
                            subTitle = getDefaultTSubtitle();
                        }
                    }

                    if (default_bitmap != null) {
                        NotificationHelper.showStyleFourNotification(noticeId, getAlertIcon(context), mPendingIntent, context, default_bitmap, fromWhere, title, subTitle);
                    } else {
                        success = false;
                        Bundle errBundle = new Bundle();
                        String img3 = content.getPushMsgNotification().getImg3();
                        if (imgBundle.bitmap3 == null) {
                            errBundle.putString("reason", "imgBundle.bitmap3 is null, " + img3);
                        } else if (imgBundle.bitmap3.get() == null) {
                            errBundle.putString("reason", "imgBundle.bitmap3.get() is null, " + img3);
                        }
                        EventLogger.logEvent(getApplicationContext(), "push", "not_expected", "tech", errBundle);
                    }
                } else if (style == 5) {
                    if (imgBundle.icon == null || imgBundle.icon.get() == null) {
                        success = false;
                        Bundle errBundle = new Bundle();
                        if (imgBundle.icon == null) {
                            errBundle.putString("reason", "imgBundle.icon is null");
                        } else if (imgBundle.icon.get() == null) {
                            errBundle.putString("reason", "imgBundle.icon.get() is null");
                        }
                        EventLogger.logEvent(getApplicationContext(), "push", "not_expected", "tech", errBundle);
                    } else {
                        String title = notice.getTitle();
                        String subTitle = notice.getSubTitle();
                        if (imgBundle.bitmap6 != null && imgBundle.bitmap6.get() != null) {
                            NotificationHelper.showStyleFiveNotification(context, noticeId, fromWhere, mPendingIntent, notice.getTitle(), notice.getSubTitle(), getAlertIcon(context), imgBundle.icon.get(), imgBundle.bitmap6.get());
                        } else {
                            if (TextUtils.isEmpty(title) && TextUtils.isEmpty(subTitle)) {
                                title = getDefaultTitle();
                                subTitle = getDefaultTSubtitle();
                            }

                            int alert_icon = getAlertIcon(context);
                            Bitmap icon_bm = imgBundle.icon.get();
                            Bitmap default_bitmap = null;

                            Drawable task_list_drawable = ResourcesCompat.getDrawable(context.getResources(), Drawables.notification_task_list_bg, null);
                            if (task_list_drawable != null) {
                                default_bitmap = getBitmapFromDrawable(task_list_drawable);
                            }

                            NotificationHelper.showStyleFiveNotification(context, noticeId, fromWhere, mPendingIntent, title, subTitle, alert_icon, icon_bm, default_bitmap);
                        }
                    }
                } else if (style == 7) {
                    Bitmap default_bitmap = null;
                    if (imgBundle.bitmap7 != null && imgBundle.bitmap7.get() != null) {
                        default_bitmap = imgBundle.bitmap7.get();
                    } else {
                        default_bitmap = getDefaultBannerBitmap(context);
                    }

                    if (default_bitmap != null) {
                        NotificationHelper.showStyleSevenNotification(context, noticeId, fromWhere, mPendingIntent, getAlertIcon(context), default_bitmap);
                    } else {
                        success = false;
                        Bundle errBundle = new Bundle();
                        String img7 = content.getPushMsgNotification().getImg7();
                        if (imgBundle.bitmap7 == null) {
                            errBundle.putString("reason", "imgBundle.bitmap7 is null, " + img7);
                        } else if (imgBundle.bitmap7.get() == null) {
                            errBundle.putString("reason", "imgBundle.bitmap7.get() is null, " + img7);
                        }
                        EventLogger.logEvent(getApplicationContext(), "push", "not_expected", "tech", errBundle);
                    }
                } else {
                    success = false;
                }
            } catch (Exception e) {
                success = false;
                Bundle errBundle = new Bundle();
                errBundle.putString("reason", "Notify event exception: style=" + style + ", " + e.getMessage());
                EventLogger.logEvent(getApplicationContext(), "push", "not_expected", "tech", errBundle);
            }

            // 如果没成功，进行第二次尝试，第二次尝试使用的是默认的布局，图片有可能为空
            if (!success) {
                // The two fallback blocks are exclusive on bigBitmap: with a bigBitmap reference
                // this one builds a big-picture notification, without one the next builds an
                // icon-and-text notification. With no icon reference neither runs and nothing is
                // shown. The bitmaps may have been cleared, so a null big picture leaves the style
                // unset and a null icon skips the large icon.
                if (imgBundle.bigBitmap != null && imgBundle.icon != null) {
                    String title = notice.getTitle();
                    String subTitle = notice.getSubTitle();
                    int alert_icon = getAlertIcon(context);
                    Bitmap bim = imgBundle.bigBitmap.get();
                    Bitmap head_bit = imgBundle.icon.get();
                    NotificationCompat.Builder builder = NotificationHelper.createBuilder(context, mPendingIntent, fromWhere);
                    if (head_bit != null) {
                        builder.setLargeIcon(head_bit);
                    }
                    builder.setContentTitle(title);
                    builder.setContentText(subTitle);
                    if (bim != null) {
                        NotificationCompat.BigPictureStyle bps = new NotificationCompat.BigPictureStyle();
                        bps.setBigContentTitle(title);
                        bps.setSummaryText(subTitle);
                        bps.bigPicture(bim);
                        builder.setStyle(bps);
                    }
                    builder.setSmallIcon(alert_icon);
                    Integer accentColor = PushConfig.instance.accentColor;
                    if (accentColor != null) {
                        builder.setColor(accentColor);
                    }
                    NotificationHelper.showNotification(context, noticeId, builder.build());
                    // Checked after posting, so a notification that went out without its cleared
                    // image is recorded.
                    if (imgBundle.bigBitmap.get() == null) {
                        Bundle errBundle = new Bundle();
                        errBundle.putString("reason", "SoftReference.get() return null");
                        EventLogger.logEvent(context, "push", "not_expected", "tech", errBundle);
                    }
                }
                if (imgBundle.icon != null && imgBundle.bigBitmap == null) {
                    String title = notice.getTitle();
                    String subTitle = notice.getSubTitle();
                    Bitmap bkg_bit =  imgBundle.icon.get();
                    int alert_icon = getAlertIcon(context);
                    NotificationCompat.Builder builder = NotificationHelper.createBuilder(context, mPendingIntent, fromWhere);
                    builder.setContentTitle(title);
                    builder.setContentText(subTitle);
                    builder.setSmallIcon(alert_icon);
                    // bkg_bit is null when the soft reference was cleared, and it is passed
                    // through as is.
                    builder.setLargeIcon(bkg_bit);
                    Integer accentColor = PushConfig.instance.accentColor;
                    if (accentColor != null) {
                        builder.setColor(accentColor);
                    }
                    NotificationHelper.showNotification(context, noticeId, builder.build());

                    Log.d("send", "sendDefaultNotice:");
                }
            }
        } else if (msgType == 6) {
            // Type 6 puts the pub_img_1 banner in a custom layout used for both the collapsed and
            // the expanded view. Without the bigBitmap reference nothing is shown, but the rows
            // are still deleted below.
            if (imgBundle.bigBitmap != null) {
                int alert_icon = getAlertIcon(context);
                Bitmap bigBitmap = imgBundle.bigBitmap.get();

                NotificationCompat.Builder builder = NotificationHelper.createBuilder(context, mPendingIntent, fromWhere);
                RemoteViews remoteViewsSmall = new RemoteViews(context.getPackageName(), Layouts.view_notification_type_small_banner);
                remoteViewsSmall.setImageViewBitmap(Ids.banner, bigBitmap);
                remoteViewsSmall.setOnClickPendingIntent(Ids.notice_view, mPendingIntent);
                builder.setSmallIcon(alert_icon);
                Integer accentColor = PushConfig.instance.accentColor;
                if (accentColor != null) {
                    builder.setColor(accentColor);
                }
                builder.build();
                Notification notification = builder.build();
                notification.bigContentView = remoteViewsSmall;
                notification.contentView = remoteViewsSmall;
                NotificationHelper.showNotification(context, noticeId, notification);

                Log.d("send", "sendResidentNoticeSmallBanner:");
            }
        } else if (msgType == 7) {
            // Type 7 requires the icon, pub_img_1 and img2 references. img3 to img5 are optional,
            // and a slot whose image is null keeps the layout's own content.
            if (imgBundle.icon != null && imgBundle.bigBitmap != null && imgBundle.bitmap2 != null) {
                String title = notice.getTitle();
                int alert_icon = getAlertIcon(context);
                Bitmap head_bit = imgBundle.icon.get();
                Bitmap[] big_imgs = new Bitmap[5];
                big_imgs[0] = imgBundle.bigBitmap.get();
                big_imgs[1] = imgBundle.bitmap2.get();
                big_imgs[2] = imgBundle.bitmap3 == null ? null : imgBundle.bitmap3.get();
                big_imgs[3] = imgBundle.bitmap4 == null ? null : imgBundle.bitmap4.get();
                big_imgs[4] = imgBundle.bitmap5 == null ? null : imgBundle.bitmap5.get();
                NotificationCompat.Builder builder1 = NotificationHelper.createBuilder(context, mPendingIntent, fromWhere);
                builder1.setSmallIcon(alert_icon);
                Integer accentColor = PushConfig.instance.accentColor;
                if (accentColor != null) {
                    builder1.setColor(accentColor);
                }
                RemoteViews remoteViewsCustom = new RemoteViews(context.getPackageName(), Layouts.view_notification_type_five_img);
                remoteViewsCustom.setTextViewText(Ids.tag_tv, title);
                // The time of posting in 24-hour hours and minutes, for example 09:05.
                remoteViewsCustom.setTextViewText(Ids.time_tv, new SimpleDateFormat("HH:mm", Locale.SIMPLIFIED_CHINESE).format(new Date()));
                remoteViewsCustom.setImageViewBitmap(Ids.icon_iv, head_bit);
                // Slot i receives big_imgs[i], so pub_img_1 fills img1, img2 fills img2, and so
                // on.
                int[] remoteViewsIds = {Ids.img1, Ids.img2, Ids.img3, Ids.img4, Ids.img5};
                for (int i = 0; i < 5; i++) {
                    Log.d("send", "sendResidentNoticeFiveImg: " + i);
                    Bitmap bitmap = big_imgs[i];
                    if (bitmap != null) {
                        remoteViewsCustom.setImageViewBitmap(remoteViewsIds[i], bitmap);
                    }
                }

                remoteViewsCustom.setOnClickPendingIntent(Ids.notice_view, mPendingIntent);
                Notification notification1 = builder1.build();
                notification1.bigContentView = remoteViewsCustom;
                notification1.contentView = remoteViewsCustom;
                NotificationHelper.showNotification(context, noticeId, notification1);
            }
        }

        // 不管成功还是失败都删除已经存在的广告条数据。
        deleteAdInfoAfterShow(pubId);

        // Only server messages log the notify event. It records the first app name, which the
        // theme name replaces when the target info carries one, and push_style is added only when
        // there is target info. A failure while reading these fields is logged on its own, and the
        // notify event is still sent.
        if (FROM_SERVER.equals(fromWhere)) {
            Bundle bundle1 = new Bundle();
            bundle1.putString("push_id", String.valueOf(pubId));
            try {
                List<PushMsgContentElroTixList> cross_list = content.getElroTixList();
                if (cross_list != null && cross_list.size() > 0 && cross_list.get(0) != null) {
                    bundle1.putString("name", cross_list.get(0).getApp_name());
                }
                if (content.getPushMsgNotification() != null
                        && content.getPushMsgNotification().getTargetInfo() != null) {
                    PushMsgTargetInfo targetInfo = content.getPushMsgNotification().getTargetInfo();
                    bundle1.putString("push_target_type", String.valueOf(targetInfo.getTargetType()));
                    if (!TextUtils.isEmpty(targetInfo.getTargetValue())) {
                        bundle1.putString("push_target_value", targetInfo.getTargetValue());
                    }
                    if (targetInfo.getTargetThemeInfo() != null) {
                        bundle1.putString("name", targetInfo.getTargetThemeInfo().getThemeName());
                    }
                    bundle1.putInt("push_style", style);
                }
            } catch (Exception e) {
                Bundle errBundle = new Bundle();
                errBundle.putString("reason", "Notify event exception: " + e.getMessage());
                EventLogger.logEvent(getApplicationContext(), "push", "not_expected", "tech", errBundle);
            }

            EventLogger.logEvent(context, "push", "notify", "tech", bundle1);
        }
    }

    /**
     * Deletes every stored row for pubId along with its sub-data. It then deletes all
     * PushMsgContentElroTixList rows in the table, including those of other stored messages.
     */
    private static void deleteAdInfoAfterShow(long pubId) {
        List<PushMsgData> msgList = Orm.find(PushMsgData.class, PUB_ID + " = ?", String.valueOf(pubId));
        if (msgList == null || msgList.size() <= 0) {
            return;
        }

        for (int i = 0; i < msgList.size(); i++) {
            msgList.get(i).deleteSubData();
            msgList.get(i).delete();
        }

        // 显示完成之后删除smartcross的信息。
        List<PushMsgContentElroTixList> svList = Orm.listAll(PushMsgContentElroTixList.class);
        if (svList != null && !svList.isEmpty()) {
            for (int i = 0, size = svList.size(); i < size; i++) {
                svList.get(i).delete();
            }
        }
    }

    /**
     * Removes from both the list and the database every entry that fails verification() and every
     * entry whose package is installed; an entry that fails verification is not checked for
     * installation.
     */
    private static void filterElroTixList(List<PushMsgContentElroTixList> list) {
        // 过滤掉无效的和已经安装的app
        Iterator<PushMsgContentElroTixList> iterator = list.iterator();
        while (iterator.hasNext()) {
            PushMsgContentElroTixList svList = iterator.next();
            if (!svList.verification()) {
                svList.delete();
                iterator.remove();
                continue;
            }

            if (appInstalledOrNot(svList.getPkgname())) {
                svList.delete();
                iterator.remove();
            }
        }

        if (list.isEmpty()) {
        }
    }

    /**
     * A package counts as installed when getPackageInfo finds it. Only NameNotFoundException marks
     * it absent; any other exception reaches the caller.
     */
    private static boolean appInstalledOrNot(String pkg) {
        PackageManager pm = getApplicationContext().getPackageManager();
        boolean installed = true;
        try {
            pm.getPackageInfo(pkg, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * Downloads each non-empty image URL in turn through Glide at original size, blocks on
     * future.get, and stores the result in the matching ImageBundle field. An image wider than the
     * screen is scaled to screen width with its aspect ratio kept, rounding the height down: at
     * width 1080, a 2160x1441 image becomes 1080x720. One try covers all downloads, so the first
     * failure logs not_expected and skips every later image, while images already stored stay in
     * the bundle.
     */
    private static void downloadImgRes(Context context, PushMsgNotification pushMsgNotification, ImageBundle imgBundle) {
        String pub_icon = pushMsgNotification.getPub_icon();
        String pub_img_1 = pushMsgNotification.getPub_img_1();

        String img2 = pushMsgNotification.getImg2();
        String img3 = pushMsgNotification.getImg3();
        String img4 = pushMsgNotification.getImg4();
        String img5 = pushMsgNotification.getImg5();
        String img6 = pushMsgNotification.getImg6();
        String img7 = pushMsgNotification.getImg7();

        try {
            // Screen width in pixels, the largest width any stored bitmap keeps.
            int width = context.getResources().getDisplayMetrics().widthPixels;

            if (!TextUtils.isEmpty(pub_icon)) {
                FutureTarget<Bitmap> future = null;
                future = Glide.with(context)
                        .asBitmap()
                        .load(pub_icon)
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);

                if (future != null) {
                    // get() waits for the download and throws if it fails, which skips the
                    // remaining images through the catch below.
                    Bitmap bm = future.get();
                    if (bm != null) {
                        if (bm.getWidth() > width) {
                            int height = width * bm.getHeight() / bm.getWidth();  // 保持宽高比的高度
                            bm = Bitmap.createScaledBitmap(bm, width, height, true);
                        }
                        imgBundle.icon = new SoftReference<>(bm);
                    }
                }
            }

            if (!TextUtils.isEmpty(pub_img_1)) {
                FutureTarget<Bitmap> future = null;
                future = Glide.with(context)
                        .asBitmap()
                        .load(pub_img_1)
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);

                if (future != null) {
                    Bitmap bm = future.get();
                    if (bm != null) {
                        if (bm.getWidth() > width) {
                            int height = width * bm.getHeight() / bm.getWidth();  // 保持宽高比的高度
                            bm = Bitmap.createScaledBitmap(bm, width, height, true);
                        }
                        imgBundle.bigBitmap = new SoftReference<>(bm);
                    }
                }
            }

            // img2, img3, img4, img5, img6, img7 都类似pub_img_1的下载
            if (!TextUtils.isEmpty(img2)) {
                FutureTarget<Bitmap> future = null;
                future = Glide.with(context)
                        .asBitmap()
                        .load(img2)
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);

                if (future != null) {
                    Bitmap bm = future.get();
                    if (bm != null) {
                        if (bm.getWidth() > width) {
                            int height = width * bm.getHeight() / bm.getWidth();  // 保持宽高比的高度
                            bm = Bitmap.createScaledBitmap(bm, width, height, true);
                        }
                        imgBundle.bitmap2 = new SoftReference<>(bm);
                    }
                }
            }

            if (!TextUtils.isEmpty(img3)) {
                FutureTarget<Bitmap> future = null;
                future = Glide.with(context)
                        .asBitmap()
                        .load(img3)
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);

                if (future != null) {
                    Bitmap bm = future.get();
                    if (bm != null) {
                        if (bm.getWidth() > width) {
                            int height = width * bm.getHeight() / bm.getWidth();  // 保持宽高比的高度
                            bm = Bitmap.createScaledBitmap(bm, width, height, true);
                        }
                        imgBundle.bitmap3 = new SoftReference<>(bm);
                    }
                }
            }

            if (!TextUtils.isEmpty(img4)) {
                FutureTarget<Bitmap> future = null;
                future = Glide.with(context)
                        .asBitmap()
                        .load(img4)
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);

                if (future != null) {
                    Bitmap bm = future.get();
                    if (bm != null) {
                        if (bm.getWidth() > width) {
                            int height = width * bm.getHeight() / bm.getWidth();  // 保持宽高比的高度
                            bm = Bitmap.createScaledBitmap(bm, width, height, true);
                        }
                        imgBundle.bitmap4 = new SoftReference<>(bm);
                    }
                }
            }

            if (!TextUtils.isEmpty(img5)) {
                FutureTarget<Bitmap> future = null;
                future = Glide.with(context)
                        .asBitmap()
                        .load(img5)
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);

                if (future != null) {
                    Bitmap bm = future.get();
                    if (bm != null) {
                        if (bm.getWidth() > width) {
                            int height = width * bm.getHeight() / bm.getWidth();  // 保持宽高比的高度
                            bm = Bitmap.createScaledBitmap(bm, width, height, true);
                        }
                        imgBundle.bitmap5 = new SoftReference<>(bm);
                    }
                }
            }

            if (!TextUtils.isEmpty(img6)) {
                FutureTarget<Bitmap> future = null;
                future = Glide.with(context)
                        .asBitmap()
                        .load(img6)
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);

                if (future != null) {
                    Bitmap bm = future.get();
                    if (bm != null) {
                        if (bm.getWidth() > width) {
                            int height = width * bm.getHeight() / bm.getWidth();  // 保持宽高比的高度
                            bm = Bitmap.createScaledBitmap(bm, width, height, true);
                        }
                        imgBundle.bitmap6 = new SoftReference<>(bm);
                    }
                }
            }

            if (!TextUtils.isEmpty(img7)) {
                FutureTarget<Bitmap> future = null;
                future = Glide.with(context)
                        .asBitmap()
                        .load(img7)
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);

                if (future != null) {
                    Bitmap bm = future.get();
                    if (bm != null) {
                        if (bm.getWidth() > width) {
                            int height = width * bm.getHeight() / bm.getWidth();  // 保持宽高比的高度
                            bm = Bitmap.createScaledBitmap(bm, width, height, true);
                        }
                        imgBundle.bitmap7 = new SoftReference<>(bm);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putString("reason", "downloadImgRes exception, " + e.getMessage());
            EventLogger.logEvent(getApplicationContext(), "push", "not_expected", "tech", bundle);
        }
    }

    /**
     * Parses a JSON message with Gson and validates it with checkJsonStr. If it is accepted, this
     * logs receive, stores it as a PushMsgData row and calls checkExecute. A rejected message logs
     * reg_msg_fail with the reason, and a parse or storage exception logs reg_msg_fail with the
     * exception message.
     */
    private static void registerMessage(Context context, String PushMsgStr) {
        try {
            PushMsgBody msgBody = new Gson().fromJson(PushMsgStr, PushMsgBody.class);
            Pair<Boolean, String> res = checkJsonStr(msgBody);
            if (res.first) {
                // Same fields as the notify event: push id, first app name replaced by the theme
                // name when present, style, target type and target value.
                Bundle bundle = new Bundle();
                if (msgBody.getData() != null) {
                    bundle.putString("push_id", String.valueOf(msgBody.getData().getPubId()));
                    if (msgBody.getData().getContent() != null) {
                        PushMsgContent content = msgBody.getData().getContent();
                        List<PushMsgContentElroTixList> cross_list = null;
                        cross_list = content.getElroTixList();
                        if (cross_list != null && cross_list.size() > 0 && cross_list.get(0) != null) {
                            bundle.putString("name", cross_list.get(0).getApp_name());
                        }
                        if (content.getPushMsgNotification() != null) {
                            bundle.putInt("push_style", content.getPushMsgNotification().getStyle());
                        }
                        if (content.getPushMsgNotification() != null
                                && content.getPushMsgNotification().getTargetInfo() != null) {
                            PushMsgTargetInfo targetInfo = content.getPushMsgNotification().getTargetInfo();
                            bundle.putString("push_target_type", String.valueOf(targetInfo.getTargetType()));
                            if (!TextUtils.isEmpty(targetInfo.getTargetValue())) {
                                bundle.putString("push_target_value", targetInfo.getTargetValue());
                            }
                            if (targetInfo.getTargetThemeInfo() != null) {
                                bundle.putString("name", targetInfo.getTargetThemeInfo().getThemeName());
                            }
                        }
                    }
                }
                EventLogger.logEvent(context, "push", "receive", "tech", bundle);

                PushMsgData msgData = new PushMsgData(
                        msgBody.getData().getPubId(),
                        msgBody.getData().getMsgType(),
                        msgBody.getData().getTrigCondition(),
                        msgBody.getData().getTrigConditionExtra(),
                        msgBody.getData().getPreCondition(),
                        msgBody.getData().getStartTime(),
                        msgBody.getData().getEndTime(),
                        msgBody.getData().getTrigDelay(),
                        msgBody.getData().getContent()
                );

                // Saving comes before checkExecute, so the row exists when deleteAdInfoAfterShow
                // looks it up by pub id after an immediate display.
                msgData.save();

                checkExecute(msgData);
            } else {
                Bundle bundle = new Bundle();
                // Without a body or data, the event carries neither a push id nor a reason.
                if (msgBody == null || msgBody.getData() == null) {
                } else {
                    bundle.putString("push_id", String.valueOf(msgBody.getData().getPubId()));
                    bundle.putString("reason", res.second);
                }
                EventLogger.logEvent(context, "push", "reg_msg_fail", "tech", bundle);
            }
        } catch (Exception e) {
            Bundle bundle = new Bundle();
            bundle.putString("exception", e.getMessage());
            EventLogger.logEvent(context, "push", "reg_msg_fail", "tech", bundle);
            e.printStackTrace();
        }
    }

    /**
     * Returns true with an empty reason, or false with the reason that registerMessage logs. Order
     * matters: the type 4 removal runs before the content checks, so a removal needs no content,
     * and the duplicate check runs before the time check.
     */
    private static Pair<Boolean, String> checkJsonStr(PushMsgBody pushBody) {
        if (pushBody == null) {
            return new Pair<>(false, "msg body null");
        }

        if (pushBody.getData() == null) {
            return new Pair<>(false, "msg body null");
        }

        if (pushBody.getErrorCode() != 0) {
            return new Pair<>(false, "error code not 0");
        }

        // Type 4 is a removal. It deletes every stored row and its sub-data for this pub id, and
        // is reported as rejected so that nothing new is stored.
        if (pushBody.getData().getMsgType() == 4) {
            List<PushMsgData> msgList = Orm.find(PushMsgData.class, PUB_ID + " = ?", String.valueOf(pushBody.getData().getPubId()));
            if (msgList != null && msgList.size() > 0) {
                for (int i = 0; i < msgList.size(); i++) {
                    msgList.get(i).deleteSubData();
                    msgList.get(i).delete();
                }
            }
            return new Pair<>(false, "remove msg");
        }

        if (pushBody.getData().getContent() == null) {
            return new Pair<>(false, "content msg null");
        }

        if (pushBody.getData().getContent().getPushMsgNotification() == null) {
            return new Pair<>(false, "notification null");
        }

        if (pushBody.getData().getMsgType() == 5) {
            if (pushBody.getData().getContent().getElroTixList() == null) {
                return new Pair<>(false, "smart cross list null");
            }
        }

        // An existing row with the same pub id marks a duplicate; a database error during the
        // lookup is printed and treated as no match.
        List<PushMsgData> msgList = null;
        try {
            msgList = Orm.find(PushMsgData.class, PUB_ID + " = ?", String.valueOf(pushBody.getData().getPubId()));
        } catch (SQLiteException e) {
            e.printStackTrace();
        }

        if (msgList != null && msgList.size() > 0) {
            return new Pair<>(false, "smart cross list duplicate");
        }

        if (pushBody.getData().getTrigCondition() == 0) {
            return new Pair<>(false, "TrigCondition zero");
        }

        // Type 6 displays only pub_img_1, so that image is required.
        if (pushBody.getData().getMsgType() == 6) {
            if (TextUtils.isEmpty(pushBody.getData().getContent().getPushMsgNotification().getPub_img_1())) {
                return new Pair<>(false, "no small banner");
            }
        }

        // Only a window that has ended, or that ends before it starts, is rejected; a start in the
        // future is accepted and the message waits in storage.
        long current = System.currentTimeMillis();
        long startTime = PushMsgUtil.getTime(pushBody.getData().getStartTime());
        long endTime = PushMsgUtil.getTime(pushBody.getData().getEndTime());

        if (current > endTime || endTime < startTime) {
            return new Pair<>(false, "time invalid");
        }

        // The types listed below are accepted without consulting PushConfig; any other value must
        // appear in allowedTargetTypes.
        int targetType = pushBody.getData().getContent().getPushMsgNotification().getTargetInfo().getTargetType();
        // target types that are always accepted; others must be allowed by the config
        switch(targetType) {
            case 1:
            case 6:
            case 7:
            case 8:
            case 25:
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
            case 61:
            case 70:
            case 71:
            case 72:
            case 100:
            case 101:
            case 102:
            case 103:
            case 105:
            case 107:
            case 108:
            case 109:
            case 110:
            case 111:
                break;
            default:
                if (!PushConfig.instance.allowedTargetTypes.contains(targetType)) {
                    return new Pair<>(false, "target type invalid");
                }
                break;
        }
        return new Pair<>(true, "");
    }

    /**
     * Falls back to an empty string when no default title is configured, so callers never set null
     * text from here.
     */
    @NonNull
    private static String getDefaultTitle() {
        String title = PushConfig.instance.defaultTitle;
        if (title == null) {
            title = "";
        }
        return title;
    }

    /**
     * Same fallback to an empty string for the default subtitle.
     */
    @NonNull
    private static String getDefaultTSubtitle() {
        String sub_title = PushConfig.instance.defaultSubtitle;
        if (sub_title == null) {
            sub_title = "";
        }
        return sub_title;
    }

    /**
     * Draws the drawable at its intrinsic size into a new ARGB_8888 bitmap. A drawable with no
     * intrinsic size reports -1, so each side is clamped to at least 1: a plain color drawable
     * gives a 1x1 bitmap.
     */
    @NonNull
    public static Bitmap getBitmapFromDrawable(@NonNull Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(
                Math.max(drawable.getIntrinsicWidth(), 1),
                Math.max(drawable.getIntrinsicHeight(), 1),
                Bitmap.Config.ARGB_8888
        );
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Keys for the extras on the launch intent sent to LaunchingActivity.
     */
    private static final String PUSH_CONTENT = "push_msg_content";
    private static final String PUSH_ID = "push_msg_id";
    private static final String NOTICE_ID = "NOTICE_ID";
    private static final String FROM_WHERE = "from_where";
    /**
     * Source tags stored under FROM_WHERE. FROM_SERVER also enables the notify event, and
     * FROM_IDLE selects notice id 10000.
     */
    private static final String FROM_SERVER = "from_server";
    private static final String FROM_IDLE = "from_idle";

    /**
     * The two action names that onAction handles.
     */
    private static final String ACTION_CHECK_SAVED_MESSAGE = "action_check_saved_message";
    private static final String ACTION_REG_MSG = "action_reg_msg";
    /**
     * Bundle key for the trigger condition in check actions.
     */
    private static final String TRIG_CONDITION = "trig_condition";
    /**
     * Preference key holding the id of the last message that passed the duplicate check.
     */
    private static final String PREF_LAST_MSG_ID = "last_msg_id";
    /**
     * Column name for Orm queries that look up rows by pub id.
     */
    private static final String PUB_ID = "PUB_ID";
}
