/*
 * Runnable that invokes a DownloadCallback for a download. The type fixed at construction selects
 * a switch branch, but every branch does the same work, including the branch for any value other
 * than 0 or 1. Each branch requires the download to be non-null and then invokes the callback with
 * no arguments.
 */
package com.ixvonix.lib;

import com.tonyodev.fetch2.Download;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadAction implements Runnable {
    public final int type;
    public final DownloadCallback target;
    public final Download download;

    public DownloadAction(DownloadCallback downloadCallback, Download download, int type) {
        this.type = type;
        this.target = downloadCallback;
        this.download = download;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        Download download = this.download;
        DownloadCallback downloadCallback = this.target;
        switch (i) {
            case 0:
                // A null download fails here, before the callback runs.
                Intrinsics.checkNotNullParameter(download, "$download");
                downloadCallback.invoke();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(download, "$download");
                downloadCallback.invoke();
                return;
            default:
                Intrinsics.checkNotNullParameter(download, "$download");
                downloadCallback.invoke();
                return;
        }
    }
}
