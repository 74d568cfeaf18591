/*
 * Wraps a download-complete notification as a Runnable: run() checks that the captured download is
 * not null and then calls the listener's onComplete. The switch on kind has case 0 and a default
 * branch that do the same thing, so every kind value behaves alike.
 */
package com.ixvonix.lib;

import com.tonyodev.fetch2.Download;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadCompletionRunnable implements Runnable {
    public final int kind;
    public final DownloadCallback listener;
    public final Download download;

    /**
     * The arguments come in the order listener, download, kind, while kind is stored first.
     */
    public DownloadCompletionRunnable(DownloadCallback callback, Download download, int i) {
        this.kind = i;
        this.listener = callback;
        this.download = download;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                DownloadCallback listener = this.listener;
                Download download = this.download;
                // A null download throws here, so onComplete is skipped; the download itself is
                // never passed to the listener.
                Intrinsics.checkNotNullParameter(download, "$download");
                listener.onComplete();
                return;
            default:
                DownloadCallback listener2 = this.listener;
                Download download2 = this.download;
                Intrinsics.checkNotNullParameter(download2, "$download");
                listener2.onComplete();
                return;
        }
    }
}
