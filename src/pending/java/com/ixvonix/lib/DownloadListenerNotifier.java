/*
 * Runnable that offers an event to the owner's listeners in list order, under the owner's lock,
 * until one of them claims it by returning true from handle(). The manager, download and mode are
 * fixed at construction. Nothing is shared except the owner's lock and listener list. The mode
 * value chooses a branch, but each branch checks the same two references and runs the same walk.
 */
package com.ixvonix.lib;

import com.tonyodev.fetch2.Download;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Both modes run the same listener walk.
 */
public final class DownloadListenerNotifier implements Runnable {
    /**
     * Only 0 selects the first branch; any other value, such as 1 or -3, takes the default branch.
     */
    public final int mode;
    public final DownloadManager owner;
    public final Download download;

    public DownloadListenerNotifier(DownloadManager downloadManager, Download download, int i) {
        this.mode = i;
        this.owner = downloadManager;
        this.download = download;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                DownloadManager downloadManager = this.owner;
                Download download = this.download;
                // Fails with an exception before the lock is taken if either captured reference is
                // null.
                Intrinsics.checkNotNullParameter(downloadManager, "this$0");
                Intrinsics.checkNotNullParameter(download, "$download");
                // Walks the list under owner.lock, serialized with anything else holding that
                // lock.
                synchronized (downloadManager.lock) {
                    Iterator it = downloadManager.listeners.iterator();
                    // Stops at the first listener whose handle() returns true; an empty list does
                    // nothing.
                    while (it.hasNext() && !((DownloadListener) it.next()).handle()) {
                    }
                    Unit unit = Unit.INSTANCE;
                }
                return;
            default:
                DownloadManager downloadManager2 = this.owner;
                Download download2 = this.download;
                Intrinsics.checkNotNullParameter(downloadManager2, "this$0");
                Intrinsics.checkNotNullParameter(download2, "$download");
                synchronized (downloadManager2.lock) {
                    Iterator it2 = downloadManager2.listeners.iterator();
                    while (it2.hasNext() && !((DownloadListener) it2.next()).handle()) {
                    }
                    Unit unit2 = Unit.INSTANCE;
                }
                return;
        }
    }
}
