/*
 * Runs PendingTaskRunner.execute for its id unless rc0.b(this) returns true; any Throwable it
 * throws goes to rc0.a along with this runnable.
 */
package com.ixvonix.lib;

public final class TaskRunnable3 implements Runnable {

    public final int id;

    public TaskRunnable3(int id) {
        this.id = id;
    }

    @Override
    public final void run() {
        if (rc0.b(this)) {
            return;
        }
        try {
            PendingTaskRunner.execute(this.id);
        } catch (Throwable th) {
            rc0.a(this, th);
        }
    }
}
