/*
 * Runnable that notifies a DownloadListenerRegistry's listeners about a download. Each kind takes
 * the registry's lock, then calls onChanged on the listeners in iteration order until one returns
 * true. The branches for kind 0, kind 1 and any other value run identical code. The download is
 * only null-checked and is not handed to the listeners.
 */
package com.ixvonix.lib;

import com.tonyodev.fetch2.Download;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ListenerNotifier2 implements Runnable {
    public final DownloadListenerRegistry owner;
    public final Download download;
    public final int kind;

    public ListenerNotifier2(DownloadListenerRegistry owner, Download download, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
        this.download = download;
    }

    @Override
    public final void run() {
        switch(kind) {
            case 0: {
                DownloadListenerRegistry owner = this.owner;
                Download download = this.download;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(download, "$download");
                // Holding owner.lock keeps other code synchronized on it from running during the
                // walk.
                synchronized (owner.lock) {
                    // notify listeners until one of them reports it handled the change
                    Iterator iterator = owner.listeners.iterator();
                    // For listeners A returning false and B returning true, A and B are called and
                    // any later listener is skipped; the loop body is empty.
                    while (iterator.hasNext() && !((DownloadListener) iterator.next()).onChanged()) {}
                    Unit unit = Unit.INSTANCE;
                }
                return;
            }
            // Same walk as kind 0.
            case 1: {
                DownloadListenerRegistry owner = this.owner;
                Download download = this.download;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(download, "$download");
                synchronized (owner.lock) {
                    Iterator iterator = owner.listeners.iterator();
                    while (iterator.hasNext() && !((DownloadListener) iterator.next()).onChanged()) {}
                    Unit unit = Unit.INSTANCE;
                }
                return;
            }
            // Any kind other than 0 or 1 lands here with the same walk.
            default: {
                DownloadListenerRegistry owner = this.owner;
                Download download = this.download;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(download, "$download");
                synchronized (owner.lock) {
                    Iterator iterator = owner.listeners.iterator();
                    while (iterator.hasNext() && !((DownloadListener) iterator.next()).onChanged()) {}
                    Unit unit = Unit.INSTANCE;
                }
                return;
            }
        }
    }
}
