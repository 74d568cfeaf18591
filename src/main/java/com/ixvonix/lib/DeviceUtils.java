package com.ixvonix.lib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Facts about the device: its screen class and its id.
 */
public final class DeviceUtils {
    /**
     * Only static helpers; no instances.
     */
    private DeviceUtils() {
    }

    /** A tablet has a smallest screen width of at least 600dp. */
    public static boolean isTablet(@Nullable Context context) {
        if (context == null) {
            return false;
        }
        // 600dp is the usual Android tablet threshold. smallestScreenWidthDp stays the same when
        // the device is rotated.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** Large screens (tablets) lay out more columns. */
    public static boolean isLargeScreen(@Nullable Context context) {
        return isTablet(context);
    }

    /** The device id (Settings.Secure.ANDROID_ID); empty when there is none. */
    @SuppressLint("HardwareIds")
    @NotNull
    public static String getDuid(@NotNull Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Never null, so callers can send it without a check; an empty string means no id was
        // available.
        return id != null ? id : "";
    }
}
