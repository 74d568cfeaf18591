/*
 * Builds the Intent that opening a push notification should start, as a single shared instance
 * exposed through INSTANCE. getIntent first tries an explicit activity class and intent key
 * carried by the notification. Otherwise it hands the notification's target type to prepareIntent:
 * type 6 opens the target value as a browsable link, type 1 opens the main activity, and a listed
 * set of types plus AppConfig2.instance.ids open the splash activity with target extras. Type 7
 * opens the target value in the package named below. Both paths build an analytics bundle first,
 * and a null result falls back to the package's launcher intent.
 */
package com.elrotix.app.pushmsg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixvonix.lib.AnalyticsEventBus;
import com.ixvonix.lib.AppConfig2;
import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.a1;
import com.elrotix.app.model.PushMsgContent;
import com.elrotix.app.model.PushMsgContentElroTixList;
import com.elrotix.app.model.PushMsgNotification;
import com.elrotix.app.model.PushMsgTargetInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LaunchIntentManager {

    /**
     * Returns null instead of throwing when the class is missing or its static initialiser fails;
     * the stack trace is only printed.
     */
    private Class<?> getAlertClazz(final String clsName) {
        Class<?> result = null;
        try {
            result = Class.forName(clsName);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (ExceptionInInitializerError e) {
            e.printStackTrace();
        }
        return result;
    }

    private Intent getLaunchIntent(final Context context) {
        // The platform returns null when the package has no launchable activity, so callers
        // null-check this result.
        return context.getPackageManager().getLaunchIntentForPackage(
                context.getPackageName());
    }

    private Intent getActivityIntent(final Context context,
                                     final String className) {
        final Class<?> clazz = getAlertClazz(className);
        // A class name that cannot be loaded still yields an intent, the launcher one, which
        // itself may be null.
        return clazz == null ? getLaunchIntent(context) : new Intent(context, clazz);
    }

    private Intent getActivityIntent(final Context context,
                                     final Class<? extends Activity> clazz) {
        return new Intent(context, clazz);
    }

    /**
     * Only the first list element is serialised; with three items, item 0 alone becomes the "data"
     * JSON. Null Gson, null list or empty list give null, and addIntentExtras then omits "data".
     */
    private String getData(final Gson gson,
                           final List<PushMsgContentElroTixList> list) {
        if (gson != null && list != null && !list.isEmpty()) {
            return gson.toJson(list.get(0), PushMsgContentElroTixList.class);
        }
        return null;
    }

    private void addIntentExtras(final Intent intent,
                                 final String data) {
        if (data != null) {
            intent.putExtra("data", data);
        }
        intent.putExtra("openType", "ElroTix");
        intent.putExtra("showAlert", false);
        // setFlags replaces any flags already on the intent, so the new task clears the existing
        // one whenever this intent is started.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /**
     * Returns null for a null notification, for a type matching no branch, or when the needed
     * activity class resource is not defined; getIntent then substitutes the launcher intent.
     */
    private Intent prepareIntent(@NotNull final Context context, int targetType,
                                 @Nullable final PushMsgNotification notification, @NotNull final List<PushMsgContentElroTixList> list) {
        //If the extracted notification is null, do nothing.
        if (notification == null) {
            return null;
        }

        final Gson gson = new Gson();

        Intent returnIntent = null;

        if (targetType == 6) {
            returnIntent = new Intent(Intent.ACTION_VIEW);
            returnIntent.addCategory(Intent.CATEGORY_DEFAULT);
            returnIntent.addCategory(Intent.CATEGORY_BROWSABLE);
            returnIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Target type 6 requires target info and a target value; the value is parsed as the
            // URI to open.
            returnIntent.setData(Uri.parse(notification.getTargetInfo().getTargetValue()));
        } else if (targetType == 1) {
            Intent intent = null;
            //Normal mode, just start the app
            final AppConfig2 appConfig = AppConfig2.instance;
            // A main activity class set in AppConfig2 is used directly; otherwise the class name
            // comes from the string resource looked up below.
            if (appConfig.mainActivityCLass != null) {
                intent = getActivityIntent(context, appConfig.mainActivityCLass);
            } else {
                final String alertActivityMainClassName = "";
                if (TextUtils.isEmpty(alertActivityMainClassName)) {
                    try {
                        final Resources resources = context.getResources();
                        final int alertActivityClassId = resources.getIdentifier("alert_activity_main_class", "string", context.getPackageName());
                        // getIdentifier returns 0 when the resource does not exist, which ends
                        // this method with null.
                        if (alertActivityClassId == 0) {
                            return null;
                        }
                        String alertActivityClassName = context.getString(alertActivityClassId);
                        intent = getActivityIntent(context, alertActivityClassName);
                    } finally {
                        // Covers a null from getActivityIntent, meaning an unloadable class and no
                        // launcher intent, by trying the launcher intent once more.
                        if (intent == null) {
                            intent = getLaunchIntent(context);
                        }
                    }
                } else {
                    intent = getActivityIntent(context, alertActivityMainClassName);
                }
            }
            if (intent == null) {
                intent = getLaunchIntent(context);
            }
            if (intent != null) {
                // The main-activity path gets the ElroTix extras and the first list item as
                // "data", but no target extras.
                addIntentExtras(intent, getData(gson, list));
            }
            returnIntent = intent;
        } else if (a1.s(new Integer[]{25, 55, 56, 57, 58, 59, 60, 61, 70, 71, 72, 100, 101, 102, 103, 105, 107, 108,
                109, 110, 111}).contains(targetType) || AppConfig2.instance.ids.contains(targetType)) {
            Intent intent = null;
            //Normal mode, just start the app
            final AppConfig2 appConfig = AppConfig2.instance;

            if (appConfig.splashActivityCLass != null) {
                intent = getActivityIntent(context, appConfig.splashActivityCLass);
            } else {
                final String alertActivitySplashClassName = "";
                if (TextUtils.isEmpty(alertActivitySplashClassName)) {
                    try {
                        final Resources resources = context.getResources();
                        // Same lookup as the main-activity path, using the splash resource name; a
                        // missing resource returns null.
                        final int alertActivityClassSplashId = resources.getIdentifier("alert_activity_splash_class", "string", context.getPackageName());
                        if (alertActivityClassSplashId == 0) {
                            return null;
                        }
                        String alertActivityClassName = context.getString(alertActivityClassSplashId);
                        intent = getActivityIntent(context, alertActivityClassName);
                    } finally {
                        if (intent == null) {
                            intent = getLaunchIntent(context);
                        }
                    }
                } else {
                    intent = getActivityIntent(context, alertActivitySplashClassName);
                }
            }
            if (intent == null) {
                intent = getLaunchIntent(context);
            }
            if (intent != null) {
                addIntentExtras(intent, getData(gson, list));
            }
            if (intent != null) {
                // Unlike the main-activity path, the splash path also passes the numeric target
                // type so the opened screen can tell which target was requested.
                intent.putExtra("targetType", targetType);
            }

            // Target info is optional here: without it the intent carries no target value or theme
            // extras.
            PushMsgTargetInfo info = notification.getTargetInfo();
            if (info != null) {
                if (intent != null) {
                    intent.putExtra("targetValue", info.getTargetValue());
                }
                if (info.getTargetThemeInfo() != null) {
                    if (intent != null) {
                        intent.putExtra("targetThemeInfo", info.getTargetThemeInfo());
                    }
                }
            }
            returnIntent = intent;
        } else if (targetType == 7) {
            // Target type 7 also needs target info; its value is the URI, and setPackage limits
            // resolution to the named package.
            returnIntent = new Intent();
            returnIntent.setAction(Intent.ACTION_VIEW);
            returnIntent.setData(Uri.parse(notification.getTargetInfo().getTargetValue()));
            returnIntent.setPackage("com.android.vending");
            returnIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        return returnIntent;
    }

    /**
     * An explicit activity plus intent key takes priority; otherwise routing is by target type. If
     * both give null, the launcher intent with ElroTix extras is used. The notification is
     * dereferenced before any null check, so content must carry one. The "push" analytics event is
     * sent only for "from_server".
     */
    @SuppressWarnings("ConstantConditions")
    @Nullable
    public Intent getIntent(@NotNull final Context context, final int pushId, @NotNull final PushMsgContent content, @NotNull final String pushFromType) {
        Intent returnIntent = null;
        final String contentActivityToLaunch = content.getPushMsgNotification().getActivityToLaunch();
        final String activityIntentKey = content.getPushMsgNotification().getActivityIntentKey();
        final String activityIntentValue = content.getPushMsgNotification().getActivityIntentValue();
        Bundle bundle;

        // The explicit route needs both a class name and a key; an empty value is still stored
        // under the key.
        if (!TextUtils.isEmpty(contentActivityToLaunch) && !TextUtils.isEmpty(activityIntentKey)) {
            try {
                // Any exception in this block leaves returnIntent null, so routing by target type
                // takes over.
                returnIntent = getActivityIntent(context, contentActivityToLaunch);

                bundle = new Bundle();
                bundle.putString(activityIntentKey, activityIntentValue);
                returnIntent.putExtras(bundle);
                // This route sets only NEW_TASK and does not add the ElroTix extras that
                // addIntentExtras supplies elsewhere.
                returnIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } catch (final Exception e) {
                returnIntent = null;
            }
        }
        if (returnIntent != null) {
            // Add extras for later analysis
            bundle = BundleFactory.bundleOf("push_target_package", activityIntentValue);
            bundle.putString("push_id", String.valueOf(pushId));
            final List<PushMsgContentElroTixList> list = content.getElroTixList();
            if (list != null && list.size() > 0 && list.get(0) != null) {
                final PushMsgContentElroTixList item = list.get(0);
                bundle.putString("name", item.getApp_name());
            }
            if (content.getPushMsgNotification() != null) {
                bundle.putInt("push_style", content.getPushMsgNotification().getStyle());
            }
            if (content.getPushMsgNotification() != null && content.getPushMsgNotification().getTargetInfo() != null) {
                final PushMsgTargetInfo msgTarget = content.getPushMsgNotification().getTargetInfo();
                bundle.putString("push_target_type", String.valueOf(msgTarget.getTargetType()));
                if (!TextUtils.isEmpty(msgTarget.getTargetValue())) {
                    bundle.putString("push_target_value", msgTarget.getTargetValue());
                }
                if (msgTarget.getTargetThemeInfo() != null) {
                    // A theme name overwrites the app name stored under "name" earlier: an app
                    // name "A" plus a theme name "T" leaves "name" as "T".
                    bundle.putString("name", msgTarget.getTargetThemeInfo().getThemeName());
                }
            }
            // Any other source string, including null, builds the bundle but sends no event.
            if ("from_server".equals(pushFromType)) {
                AnalyticsEventBus.dispatchEvent(context, "push",
                        "source", "tech", bundle);
            }
        } else {
            final PushMsgNotification notification = content.getPushMsgNotification();
            final List<PushMsgContentElroTixList> list = content.getElroTixList();
            // The target-type route also requires target info on the notification, since its type
            // is read here directly.
            final int targetType = notification.getTargetInfo().getTargetType();
            bundle = new Bundle();
            bundle.putString("push_id", String.valueOf(pushId));
            final List<PushMsgContentElroTixList> list1 = content.getElroTixList();
            if (list1 != null && list1.size() > 0 && list1.get(0) != null) {
                final PushMsgContentElroTixList item = list1.get(0);
                bundle.putString("name", item.getApp_name());
            }

            if (content.getPushMsgNotification() != null) {
                bundle.putInt("push_style", content.getPushMsgNotification().getStyle());
            }
            if (content.getPushMsgNotification() != null && content.getPushMsgNotification().getTargetInfo() != null) {
                final PushMsgTargetInfo msgTarget = content.getPushMsgNotification().getTargetInfo();
                bundle.putString("push_target_type", String.valueOf(msgTarget.getTargetType()));
                if (!TextUtils.isEmpty(msgTarget.getTargetValue())) {
                    bundle.putString("push_target_value", msgTarget.getTargetValue());
                }
                if (msgTarget.getTargetThemeInfo() != null) {
                    bundle.putString("name", msgTarget.getTargetThemeInfo().getThemeName());
                }
            }
            if ("from_server".equals(pushFromType)) {
                AnalyticsEventBus.dispatchEvent(context, "push",
                        "source", "tech", bundle);
            }

            // The analytics event goes out before the intent is built, so it is sent even when
            // prepareIntent returns null.
            returnIntent = prepareIntent(context, targetType, notification, list);
        }

        // This fallback gets the ElroTix extras and flags, but no "data" extra.
        if (returnIntent == null) {
            returnIntent = getLaunchIntent(context);
            if (returnIntent != null) {
                addIntentExtras(returnIntent, null);
            }
        }
        // Records where the push came from on whichever intent was chosen, including the launcher
        // fallback.
        if (!TextUtils.isEmpty(pushFromType)) {
            returnIntent.putExtra("extra_from_where", pushFromType);
        }

        return returnIntent;
    }

    /**
     * The only instance; the private constructor blocks any other.
     */
    @NotNull
    public static final LaunchIntentManager INSTANCE = new LaunchIntentManager();

    private LaunchIntentManager() {
    }
}
