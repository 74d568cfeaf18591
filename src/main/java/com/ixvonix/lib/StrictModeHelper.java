/*
 * Adds unbuffered I/O detection to the given StrictMode thread policy builder in place.
 */
package com.ixvonix.lib;

import android.os.StrictMode;

public final class StrictModeHelper {

    public static void applyUnbufferedIoPolicy(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }
}
