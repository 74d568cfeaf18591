/*
 * Runs subclass work at thread priority 10, which is set on the current thread before onRun and
 * never restored afterwards.
 */
package com.ixvonix.lib;

public abstract class PriorityRunnable implements Runnable {
    @Override
    public final void run() {
        android.os.Process.setThreadPriority(10);
        this.onRun();
    }

    public abstract void onRun();
}
