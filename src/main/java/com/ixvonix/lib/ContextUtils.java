/*
 * Static helpers used across the app. They check whether activities and fragments are alive, with
 * several alias names that all delegate to one check, and read manifest meta-data. They also reset
 * daily quest preferences once per day, read bounded numeric system properties, and pick a
 * parallelism level from the device tier. Uncaught coroutine exceptions are routed through each
 * platform handler and then the thread's own handler, and as an InstanceConstructor the class
 * produces empty LinkedHashSet instances.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.CoroutineExceptionHandlerImplKt;
import kotlin.jvm.internal.Intrinsics;

@KeepForSdk
public class ContextUtils implements InstanceConstructor {
    @NotNull
    public static final kotlinx.coroutines.internal.Symbol NO_DECISION = new kotlinx.coroutines.internal.Symbol("NO_DECISION");

    public static final boolean isFragmentAlive(@Nullable Fragment fragment) {
        // A null fragment, or one with no context, counts as not alive; otherwise the result is
        // the liveness of its context.
        if (fragment != null) {
            Context context = fragment.getContext();
            if (context != null) {
                return isActivityAlive(context);
            }
        }
        return false;
    }

    public static final boolean isActivityAlive(@Nullable Context context) {
        // Only an Activity can be judged dead, so any other context passes as alive; null also
        // passes, since instanceof is false for null.
        if ((context instanceof Activity) && (((Activity) context).isDestroyed() || ((Activity) context).isFinishing())) {
            return false;
        }
        return true;
    }

    /**
     * The application's manifest meta-data string under key (e.g. "apk_name"), or "" when the
     * manifest has none.
     */
    @NonNull
    public static String getMetaDataString(@NonNull Context context, @NonNull String key) {
        try {
            android.os.Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), android.content.pm.PackageManager.GET_META_DATA).metaData;
            String value = metaData == null ? null : metaData.getString(key);
            return value == null ? "" : value;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    // The same checks under the names other callers use.

    public static boolean isAlive(@Nullable Context context) {
        return isActivityAlive(context);
    }

    public static boolean isValid(@Nullable Context context) {
        return isActivityAlive(context);
    }

    public static boolean isUsable(@Nullable Context context) {
        return isActivityAlive(context);
    }

    public static boolean isContextValid(@Nullable Context context) {
        return isActivityAlive(context);
    }

    public static boolean isFragmentActive(@Nullable Fragment fragment) {
        return isFragmentAlive(fragment);
    }

    public static void resetDailyQuestsIfNewDay() {
        // The key holds a two-digit year, month and day, so it changes only when the local
        // calendar day changes.
        String format = new SimpleDateFormat("yy_MM_dd", Locale.getDefault()).format(new Date());
        Intrinsics.checkNotNullExpressionValue(format, "date");
        String savedDate = PreferenceUtils.getString("prefKeepPaintingTodayDate");
        if (Intrinsics.areEqual(format, savedDate)) {
            return;
        }
        // On a new day it stores today's key, then empties the shown set and zeroes both quest
        // counters; putInt takes the value before the key.
        PreferenceUtils.putString("prefKeepPaintingTodayDate", format);
        PreferenceUtils.putStringSet("prefKeepPaintingShownSet", new HashSet<>());
        PreferenceUtils.putInt(0, "prefDailyQuestCount");
        PreferenceUtils.putInt(0, "prefDailyQuestLevel");
    }

    public static final void requirePositiveParallelism(int i) {
        // The expression is nonzero exactly when i < 1: 0 gives 0^1=1 and throws, while 4 gives
        // 1^1=0 and passes.
        if (((i >= 1 ? 1 : 0) ^ 1) != 0) {
            throw new IllegalArgumentException(StringFormatter.concat("Expected positive parallelism level, but got ", i).toString());
        }
    }

    public static final long getLongProperty(long defaultValue, long minValue, long maxValue, @NotNull String propertyName) {
        String property;
        try {
            property = System.getProperty(propertyName);
        } catch (SecurityException unused) {
            property = null;
        }
        if (property == null) {
            return defaultValue;
        }
        // Non-numeric text yields null and ends in the unrecognized-value error; a number outside
        // minValue..maxValue, bounds inclusive, throws the range error rather than being clamped.
        Long parsed = StringsKt.toLongOrNull(property);
        if (parsed != null) {
            long longValue = parsed.longValue();
            boolean inRange = false;
            if (minValue <= longValue && longValue <= maxValue) {
                inRange = true;
            }
            if (inRange) {
                return longValue;
            }
            throw new IllegalStateException(("System property '" + propertyName + "' should be in range " + minValue + ".." + maxValue + ", but is '" + longValue + '\'').toString());
        }
        throw new IllegalStateException(("System property '" + propertyName + "' has unrecognized value '" + property + '\'').toString());
    }

    public static int computeParallelismLevel(int i) {
        // Tiers are checked in the order low, mid, high, and a device in none of them gets 0;
        // mid-range devices get 2 only for an input of exactly 10, else 1.
        if (FeatureFlags.isLowEndDevice()) {
            return 1;
        }
        if (FeatureFlags.isMidRangeDevice()) {
            return i == 10 ? 2 : 1;
        } else if (!FeatureFlags.isHighEndDevice()) {
            return 0;
        } else {
            // High-end mapping: 1 gives 2, 3 or 5 give 5, 7 or 10 give 10, and anything else, such
            // as 4, gives 0.
            if (i == 1) {
                return 2;
            }
            if (i == 3 || i == 5) {
                return 5;
            }
            if (i == 7 || i == 10) {
                return 10;
            }
            return 0;
        }
    }

    // Bits 4 and 8 of mask select the default minimum and maximum.
    public static int getIntProperty(String propertyName, int defaultValue, int minValue, int maxValue, int mask) {
        if ((mask & 4) != 0) {
            minValue = 1;
        }
        if ((mask & 8) != 0) {
            maxValue = Integer.MAX_VALUE;
        }
        // The cast cannot lose bits, because an accepted value lies between two int bounds; e.g.
        // mask 12 accepts 1..Integer.MAX_VALUE.
        return (int) getLongProperty(defaultValue, minValue, maxValue, propertyName);
    }

    public static final void handleUncaughtException(@NotNull CoroutineContext cancellationCause, @NotNull Throwable exception) {
        for (CoroutineExceptionHandler handler : CoroutineExceptionHandlerImplKt.getPlatformExceptionHandlers()) {
            try {
                handler.handleException(cancellationCause, exception);
            } catch (Throwable handlerError) {
                // A handler that rethrows the same exception passes it on as is; any other failure
                // is wrapped, with the original attached as suppressed so neither is lost.
                if (exception != handlerError) {
                    RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
                    ExceptionsKt.addSuppressed(runtimeException, exception);
                    handlerError = runtimeException;
                }
                Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, handlerError);
            }
        }
        try {
            // The coroutine context is attached for diagnostics, and a failure while attaching it
            // is ignored so the report below still runs.
            ExceptionsKt.addSuppressed(exception, new ErrorWrapperException(cancellationCause));
        } catch (Throwable unused) {
        }
        Thread currentThread2 = Thread.currentThread();
        currentThread2.getUncaughtExceptionHandler().uncaughtException(currentThread2, exception);
    }

    @Override
    public Object construct() {
        // Each call returns a new empty insertion-ordered set, so callers never share one.
        return new LinkedHashSet<>();
    }
}
