/*
 * A Runnable whose single int selects which static call run() makes: values 0, 1 and 2 each have
 * their own case, and any other value, including negatives, goes to TaskRunner.instance.execute().
 */
package com.ixvonix.lib;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;

public final class BackgroundTask implements Runnable {
    public final int taskType;

    public BackgroundTask(int taskType) {
        this.taskType = taskType;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            case 0:
                {
                    // Only reads the receiver's static field; the value is not used.
                    int unused = AlarmManagerSchedulerBroadcastReceiver.a;
                    return;
                }
            case 1:
                com.inmobi.media.n2.a();
                return;
            case 2:
                VungleThreadPoolExecutor.c();
                return;
            default:
                TaskRunner.instance.execute();
                return;
        }
    }
}
