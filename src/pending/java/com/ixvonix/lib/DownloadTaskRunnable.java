/*
 * Bundles a DownloadHandler with a Download and a FetchGroupInfo so the handler's runTask can be
 * run as a Runnable. run reads the three final fields and calls runTask once for each call to run.
 */
package com.ixvonix.lib;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.model.FetchGroupInfo;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadTaskRunnable implements Runnable {

    public final DownloadHandler fetchHandler;
    public final Download download;
    public final FetchGroupInfo fetchGroup;


    /**
     * index is accepted but not stored.
     */
    public DownloadTaskRunnable(DownloadHandler fetchHandler, int index, Download download, FetchGroupInfo fetchGroup) {
        super();

        this.fetchHandler = fetchHandler;
        this.download = download;
        this.fetchGroup = fetchGroup;
    }

    @Override
    public final void run() {

        DownloadHandler handler = this.fetchHandler;
        Download download = this.download;
        FetchGroupInfo fetchGroup = this.fetchGroup;
        // Both captured values are checked before runTask, although runTask receives neither.
        Intrinsics.checkNotNullParameter(download, "$download");
        Intrinsics.checkNotNullParameter(fetchGroup, "$fetchGroup");
        // A null download or fetchGroup makes checkNotNullParameter throw before this line, so
        // runTask is then never reached.
        handler.runTask();
    }
}
