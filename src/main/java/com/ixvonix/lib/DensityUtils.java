package com.ixvonix.lib;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.TypedValue;

/**
 * Screen density conversion and small device helpers.
 */
public final class DensityUtils {

    private static final long VIBRATE_MILLIS = 100L;

    /**
     * Converts dp to px with the system display metrics; at density 3, 10 dp gives 30 px.
     */
    public static float dpToPx(float dp) {
        // System resources are used, so no context is needed. The result is not rounded: at
        // density 1.5, 7 dp gives 10.5 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * The "live" value sent with content requests; 1 asks for the published content.
     */
    public static int getLive() {
        return 1;
    }

    /**
     * One short vibration. Devices without a vibrator do nothing.
     */
    public static void vibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        // VibrationEffect exists from API 26 on; older devices take the plain duration in
        // milliseconds.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(VIBRATE_MILLIS, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(VIBRATE_MILLIS);
        }
    }
}
