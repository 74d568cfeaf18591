/*
 * Posts the scheduler's pendingRunnable to the poster's handler, delayed by the scheduler's
 * config.intervalMillis in milliseconds.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DelayedPostTask implements Runnable {
    public final DownloadScheduler scheduler;

    public DelayedPostTask(DownloadScheduler scheduler, boolean z, boolean z2) {
        this.scheduler = scheduler;
    }

    @Override
    public final void run() {
        DownloadScheduler scheduler = this.scheduler;
        Intrinsics.checkNotNullParameter(scheduler, "this$0");
        synchronized (scheduler.lock) {
        }
        for (Listener2 next : scheduler.listeners) {
            next.getClass();
            throw null;
        }
        synchronized (scheduler.lock) {
        }
        MainThreadPoster poster = scheduler.poster;
        SwitchRunnable runnable = scheduler.pendingRunnable;
        long delay = scheduler.config.intervalMillis;
        poster.getClass();
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        // The closed check and the post share poster.lock, so a close done under that lock cannot
        // slip between them; once the poster is closed, the runnable is dropped without being
        // posted.
        synchronized (poster.lock) {
            if (!poster.closed) {
                poster.handler.postDelayed(runnable, delay);
            }
            Unit unit = Unit.INSTANCE;
        }
    }
}
