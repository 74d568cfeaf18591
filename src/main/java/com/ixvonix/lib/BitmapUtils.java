/*
 * Static helpers for bitmap memory. byteCount returns the allocation size of a live bitmap, and
 * falls back to a per-pixel estimate if the platform call throws. isHardware tests for the
 * hardware config.
 */
package com.ixvonix.lib;

import android.graphics.Bitmap;
import android.os.Build;

import org.jetbrains.annotations.NotNull;

public final class BitmapUtils {
    public static final int byteCount(@NotNull Bitmap bitmap) {
        int allocationByteCount;

        // A recycled bitmap has no pixels to measure, so it is rejected with an
        // IllegalStateException whose message gives its size and config.
        if (!(!bitmap.isRecycled())) {
            String message = "Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.getWidth() + " x "
                    + bitmap.getHeight() + "] + " + bitmap.getConfig();
            throw new IllegalStateException(message.toString());
        }
        try {
            allocationByteCount = bitmap.getAllocationByteCount();
        } catch (Exception unused) {
            // Estimate from the dimensions and the bytes per pixel of the config
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Bitmap.Config config = bitmap.getConfig();
            // Example: a 100 x 50 RGB_565 bitmap gives 2 * 100 * 50 = 10000 bytes. RGBA_F16 counts
            // 8 bytes only from API 26, and every other config counts 4.
            allocationByteCount = (config == Bitmap.Config.ALPHA_8 ? 1 : (config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444) ? 2 : (Build.VERSION.SDK_INT < 26 || config != Bitmap.Config.RGBA_F16) ? 4 : 8) * width * height;
        }
        return allocationByteCount;
    }

    public static final boolean isHardware(@NotNull Bitmap.Config config) {
        // The SDK check comes first, so the HARDWARE constant, which exists from API 26, is never
        // read on older releases.
        return Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE;
    }
}
