package com.ixvonix.lib;

import android.content.Context;
import android.widget.Toast;

/**
 * A Toast that callers fill themselves (view and duration), plus the plain text toast factory the
 * debug screens use.
 */
public final class ToastCompat extends Toast {
    /**
     * Java callers reach the factory as ToastCompat.Companion.makeText.
     */
    public static final Companion Companion = new Companion();

    public ToastCompat(Context context) {
        super(context);
    }

    public static final class Companion {
        /**
         * Returns a plain Toast, not a ToastCompat, and does not show it.
         */
        public Toast makeText(Context context, CharSequence text, int duration) {
            return Toast.makeText(context, text, duration);
        }
    }
}
