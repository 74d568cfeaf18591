/*
 * Walks a ListenerRegistry's listeners under its lock, calling handle() on each until one returns
 * true. Both kind values run the same code, and download is only checked for null, not otherwise
 * used.
 */
package com.ixvonix.lib;

import com.tonyodev.fetch2.Download;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadCleanupTask implements Runnable {
    public final int kind;
    public final ListenerRegistry manager;
    public final Download download;

    public DownloadCleanupTask(ListenerRegistry registry, Download download, int i) {
        this.kind = i;
        this.manager = registry;
        this.download = download;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ListenerRegistry registry = this.manager;
                Intrinsics.checkNotNullParameter(registry, "this$0");
                Intrinsics.checkNotNullParameter(this.download, "$download");
                // Iteration happens while holding registry.lock, so it is serialized with any
                // other code that locks it.
                synchronized (registry.lock) {
                    Iterator it = registry.listeners.iterator();
                    // The loop stops at the first listener whose handle returns true, and the
                    // listeners after it are not called.
                    while (it.hasNext() && !((DownloadListener) it.next()).handle()) {
                    }
                    Unit unit = Unit.INSTANCE;
                }
                return;
            default:
                ListenerRegistry registry2 = this.manager;
                Intrinsics.checkNotNullParameter(registry2, "this$0");
                Intrinsics.checkNotNullParameter(this.download, "$download");
                synchronized (registry2.lock) {
                    Iterator it2 = registry2.listeners.iterator();
                    while (it2.hasNext() && !((DownloadListener) it2.next()).handle()) {
                    }
                    Unit unit2 = Unit.INSTANCE;
                }
                return;
        }
    }
}
