package com.ixvonix.lib;

/** The clock the daily screens compare release times with. */
public final class TimeUtils {
    private TimeUtils() {
    }

    /** The current time in milliseconds since the epoch. */
    public static long currentTimeMillis() {
        // Wall clock, so values jump when the user changes the device time.
        return System.currentTimeMillis();
    }
}
