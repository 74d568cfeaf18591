/*
 * Records objects that hit a crash. When Facebook SDK auto-logging is on, it also analyses the
 * throwable and saves a CrashShield report.
 */
package com.ixvonix.lib;

import com.facebook.FacebookSdk;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class CrashShieldHelper {
    /**
     * Off by default, so reportCrash ignores everything until this is set.
     */
    public static boolean enabled = false;
    /**
     * Weak keys let recorded objects be garbage-collected, and collected objects drop out of the
     * set.
     */
    public static final Set<Object> trackedObjects = Collections.newSetFromMap(new WeakHashMap());

    public static void reportCrash(Object obj, Throwable th) {
        if (!enabled) {
            return;
        }
        trackedObjects.add(obj);
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            CrashAnalyzer.analyze(th);
            CrashReport.Type type = CrashReport.Type.CrashShield;
            new CrashReport(th, type).save();
        }
    }

    public static boolean isMarkedCrashed(Object obj) {
        return trackedObjects.contains(obj);
    }
}
