/*
 * Keeps a process-wide count that release lowers by one without going below zero: 3 becomes 2, and
 * 0 stays 0.
 */
package com.ixvonix.lib;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class RequestCounter {
    public static int count;

    public static void release() {
        int count = RequestCounter.count;
        if (count > 0) {
            count = count - 1;
            RequestCounter.count = count;
        }
    }
}
