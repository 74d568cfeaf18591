/*
 * Looks up ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy(boolean) once, when the class
 * loads, for reflective calls; any failure during the lookup leaves the method null.
 */
package com.ixvonix.lib;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.jetbrains.annotations.Nullable;

public final class ExecutorCancelPolicy {

    @Nullable
    public static final Method removeOnCancelMethod;

    static {
        Method method;
        try {
            method = ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", new Class[]{Boolean.TYPE});
        } catch (Throwable unused) {
            method = null;
        }
        removeOnCancelMethod = method;
    }
}
