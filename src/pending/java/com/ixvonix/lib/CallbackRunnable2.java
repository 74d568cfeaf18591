/*
 * Runs a CallbackTask under CrashGuard. It does nothing if this runnable is already flagged as
 * crashing, skips the task if CallbackTask is flagged, and reports a throwable against
 * CallbackTask when it comes from the task and against this runnable otherwise.
 */
package com.ixvonix.lib;

public final class CallbackRunnable2 implements Runnable {
    public final CallbackTask task;

    public CallbackRunnable2(CallbackTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        if (CrashGuard.isObjectCrashing(this)) {
            return;
        }
        try {
            CallbackTask task = this.task;
            if (!CrashGuard.isObjectCrashing(CallbackTask.class)) {
                try {
                    task.execute();
                } catch (Throwable th) {
                    CrashGuard.handleThrowable(CallbackTask.class, th);
                }
            }
        } catch (Throwable th2) {
            CrashGuard.handleThrowable(this, th2);
        }
    }
}
