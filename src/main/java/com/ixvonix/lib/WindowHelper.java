/*
 * Static one-line wrappers over platform calls: building a window context from a context, reading
 * a bubble's shortcut id, and reading the insets for one type mask.
 */
package com.ixvonix.lib;

import android.app.Notification;
import android.content.Context;
import android.graphics.Insets;
import android.view.WindowInsets;

public final class WindowHelper {
    public static Context createWindowContext(Context context) {
        return context.createWindowContext(1001, null);
    }

    public static String getBubbleShortcutId(Notification.BubbleMetadata bubbleMetadata) {
        return bubbleMetadata.getShortcutId();
    }

    public static Insets getSystemGestureInsets(WindowInsets windowInsets) {
        // The argument is a WindowInsets type mask, and the result is the insets for that mask.
        return windowInsets.getInsets(16);
    }
}
