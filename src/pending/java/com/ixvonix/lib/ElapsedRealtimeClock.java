/*
 * Clock that reads milliseconds since boot, including deep sleep, from
 * SystemClock.elapsedRealtime.
 */
package com.ixvonix.lib;

import android.os.SystemClock;

public class ElapsedRealtimeClock implements Clock {
    @Override
    public long getTime() {
        return SystemClock.elapsedRealtime();
    }
}
