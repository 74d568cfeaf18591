/*
 * Loads SharedState.value through ValueLoader only while it is still null. Work is skipped when
 * CrashShieldHelper marks this task crashed, and any failure is reported rather than thrown.
 */
package com.ixvonix.lib;

public final class InitTask implements Runnable {

    @Override
    public final void run() {
        if (CrashShieldHelper.isMarkedCrashed(this)) {
            return;
        }
        try {
            if (SharedState.value == null) {
                SharedState.value = ValueLoader.load();
            }
        } catch (Throwable th2) {
            CrashShieldHelper.reportCrash(this, th2);
        }
    }
}
