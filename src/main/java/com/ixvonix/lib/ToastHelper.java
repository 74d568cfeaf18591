package com.ixvonix.lib;

import android.content.Context;
import android.widget.Toast;

/**
 * Builds android.widget.Toast messages; callers show the returned toast.
 */
public final class ToastHelper {

    public static final Companion Companion = new Companion();

    public static final int $stable = 0;

    /**
     * Static shortcuts delegate to Companion. duration is Toast.LENGTH_SHORT (0) or LENGTH_LONG
     * (1), and the toast is only built.
     */
    public static Toast makeText(Context context, int resId, int duration) {
        return Companion.makeText(context, resId, duration);
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Companion.makeText(context, text, duration);
    }

    public static final class Companion {

        /**
         * resId must name a string resource, or the lookup throws Resources.NotFoundException.
         */
        public Toast makeText(Context context, int resId, int duration) {
            return Toast.makeText(context, resId, duration);
        }

        public Toast makeText(Context context, CharSequence text, int duration) {
            return Toast.makeText(context, text, duration);
        }
    }
}
