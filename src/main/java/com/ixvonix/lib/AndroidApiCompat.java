/*
 * Thin static wrappers that pass bitmap creation and a job's battery-not-low constraint straight
 * to the platform APIs, with no checks of their own.
 */
package com.ixvonix.lib;

import android.app.job.JobInfo;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;

public final class AndroidApiCompat {

    public static Bitmap createBitmapCompat(int width, int height, Bitmap.Config config, boolean hasAlpha, ColorSpace colorSpace) {
        return Bitmap.createBitmap(null, width, height, config, hasAlpha, colorSpace);
    }

    public static void requireBatteryNotLow(JobInfo.Builder builder, boolean required) {
        builder.setRequiresBatteryNotLow(required);
    }
}
