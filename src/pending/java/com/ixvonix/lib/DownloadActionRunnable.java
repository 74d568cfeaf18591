/*
 * Defers one of two DownloadDispatcher calls for a single Download to whatever thread runs it,
 * with the action code chosen at construction.
 */
package com.ixvonix.lib;

import com.tonyodev.fetch2.Download;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadActionRunnable implements Runnable {
    public final DownloadDispatcher fetcher;
    public final Download download;
    public final int action;

    public DownloadActionRunnable(DownloadDispatcher fetcher, Download download, int action) {
        this.action = action;
        this.fetcher = fetcher;
        this.download = download;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                DownloadDispatcher primaryFetcher = this.fetcher;
                Download primaryDownload = this.download;
                Intrinsics.checkNotNullParameter(primaryDownload, "$download");
                primaryFetcher.runPrimaryAction(primaryDownload);
                break;
            // Any code other than 0 takes the secondary path, so 1, 2 and -1 all call
            // runSecondaryAction; the download is checked for null before either call.
            default:
                DownloadDispatcher secondaryFetcher = this.fetcher;
                Download secondaryDownload = this.download;
                Intrinsics.checkNotNullParameter(secondaryDownload, "$download");
                secondaryFetcher.runSecondaryAction(secondaryDownload);
        }
    }
}
