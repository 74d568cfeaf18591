/*
 * Runs DeferredWork.perform() unless CrashShield reports this object as crashing, and hands any
 * throwable to CrashShield instead of letting it propagate.
 */
package com.ixvonix.lib;

public final class GuardedRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        if (CrashShield.isObjectCrashing(this)) {
            return;
        }
        try {
            DeferredWork.perform();
        } catch (Throwable th) {
            CrashShield.handleThrowable(this, th);
        }
    }
}
