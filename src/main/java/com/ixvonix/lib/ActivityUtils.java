package com.ixvonix.lib;

import android.content.Context;

import org.jetbrains.annotations.Nullable;

/**
 * The activity check under the name some callers use; see {@link ContextUtils#isActivityAlive}.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** False only for an Activity that is finishing or destroyed. */
    public static boolean isActivityAlive(@Nullable Context context) {
        // Delegates, so both names answer alike; changing ContextUtils changes both.
        return ContextUtils.isActivityAlive(context);
    }
}
