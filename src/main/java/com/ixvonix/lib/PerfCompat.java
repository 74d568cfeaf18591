/*
 * Thin static wrappers over two platform calls: one publishes a named trace counter and the other
 * opts a single view out of automatic dark theming.
 */
package com.ixvonix.lib;

import android.os.Trace;
import android.view.View;

public final class PerfCompat {

    public static void setTraceCounter(long x, String s) {
        Trace.setCounter(s, x);
    }

    public static void disallowForceDark(View view) {
        view.setForceDarkAllowed(false);
    }
}
