/*
 * Turns one stored id, payload and mode into calls on whichever callback interface invokes it.
 * onResult saves a painting task's resource under the id, then completes the task item. get builds
 * its value from the id and an error payload. invoke hands the payload and id to a listener chosen
 * by mode. call scans a download list for the id and posts a resume and then a start for that id
 * to the shared download scheduler.
 */
package com.ixvonix.lib;

import com.tonyodev.fetch2.Download;

import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.utils.lazy.LazyValue;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * One class serves five callback interfaces; payload's type depends on the entry point, and a
 * mismatched payload throws ClassCastException at the cast.
 */
public final class DownloadStatusCallback implements com.ixvonix.lib.Invoker.EventListener2, Callback5, TaskCallback, LazyValue, ListenerSet.Event {
    /**
     * In call this is compared with each Download id; the other entry points pass it on unchanged
     * alongside the payload.
     */
    public final int downloadId;
    public final Object payload;
    /**
     * Final like the other fields, so a given instance always takes the same invoke branch.
     */
    public final int mode;

    /**
     * Argument order here is id, payload, mode.
     */
    public DownloadStatusCallback(int downloadId, Object obj, int mode) {
        this.mode = mode;
        this.downloadId = downloadId;
        this.payload = obj;
    }

    @Override
    public final void onResult(TaskHolder.TaskItem taskItem) {
        com.norsalix.art.model.PaintingTaskBrief paintingTaskBrief = (com.norsalix.art.model.PaintingTaskBrief) this.payload;
        int i = this.downloadId;
        int defaultKind = com.norsalix.art.view.SearchResultsAdapter.TaskBriefHolder.defaultKind;
        // A null payload fails this check, so nothing is saved and the task item is never
        // completed.
        Intrinsics.checkNotNullParameter(paintingTaskBrief, "$item");
        com.ixvonix.lib.TaskRunner taskRunner = com.ixvonix.lib.TaskRunner.instance;
        // The task is completed only after the resource has been saved.
        com.ixvonix.lib.TaskRunner.saveCollectedResource(i, paintingTaskBrief);
        taskItem.complete();
    }


    @Override
    // io.bidmachine.utils.lazy.LazyValue
    public final Object get() {
        // Nothing is cached here, so each get call recomputes the value from the same id and
        // payload.
        return io.bidmachine.c.a(this.downloadId, (io.bidmachine.utils.BMError) this.payload);
    }

    @Override
    // io.bidmachine.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // mode matters only here; values other than 0, 1 and 5 all take the default branch.
        switch (this.mode) {
            case 0: {
                com.ixvonix.lib.MediaItem2 mediaItem = (com.ixvonix.lib.MediaItem2) this.payload;
                int i = this.downloadId;
                ((com.ixvonix.lib.PlayerEventListener.VolumeChangeListener) obj).onMediaItemTransition(mediaItem, i);
                return;
            }
            case 1:
                ((com.ixvonix.lib.ListenerTarget) obj).getClass();
                return;
            case 5:
                // A mode 5 instance must carry a PlaybackTimeline payload and receive a
                // Player.Listener, or the casts throw.
                io.bidmachine.media3.exoplayer.a.w((PlaybackTimeline) this.payload, this.downloadId, (Player.Listener) obj);
                return;
            default:
                // For example, mode 2 or 3 lands here, so its payload must be a media3 MediaItem
                // rather than the MediaItem2 used by case 0.
                io.bidmachine.media3.exoplayer.a.m((io.bidmachine.media3.common.MediaItem) this.payload, this.downloadId, (Player.Listener) obj);
                return;
        }
    }

    /**
     * Same fields as the other constructor, with the id and payload arguments in swapped order.
     */
    public DownloadStatusCallback(Object obj, int downloadId, int mode) {
        this.mode = mode;
        this.payload = obj;
        this.downloadId = downloadId;
    }

    @Override
    public final void call(Object obj) {
        int i = this.downloadId;
        String taskId = (String) this.payload;
        java.util.List list = (java.util.List) obj;
        com.ixvonix.lib.DownloadManager2 downloadManager2 = com.ixvonix.lib.DownloadManager2.instance;
        // Both null checks run before the loop, so a null list or task id throws before anything
        // is logged or posted.
        Intrinsics.checkNotNullParameter(taskId, "$taskId");
        Intrinsics.checkNotNullParameter(list, "downloadList");
        // Every download examined is logged, matching or not. For example, with ids 3 and 7 in the
        // list and downloadId 7, id 3 and id 7 are each logged, then the match line is logged,
        // resume and start are posted, and the method returns.
        java.util.Iterator it = list.iterator();
        while (it.hasNext()) {
            Download download = (Download) it.next();
            String tag = com.ixvonix.lib.DownloadManager2.tag;
            StringBuilder sb = new StringBuilder();
            sb.append("checkDownloadStatus id: ");
            sb.append(download.getId());
            sb.append(" Status: ");
            sb.append(download.getStatus());
            AppLog.debug(tag, sb.toString());
            // Only the first download with the matching id is acted on; with no match nothing is
            // posted.
            if (download.getId() == i) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append("checkDownloadStatus matched id: ");
                sb2.append(download.getId());
                sb2.append(", taskId ");
                sb2.append(taskId);
                sb2.append(" Status: ");
                sb2.append(download.getStatus());
                AppLog.debug(tag, sb2.toString());
                com.ixvonix.lib.DownloadScheduler downloadScheduler = com.ixvonix.lib.DownloadManager2.downloader;
                // This getClass call throws NullPointerException if the static downloader is
                // unset, before any post is made.
                downloadScheduler.getClass();
                // Resume is posted before start on the same handler, so it runs first; each post
                // is made under the scheduler lock.
                java.util.List resumeIds = CollectionsKt.listOf(i);
                androidx.privacysandbox.ads.adservices.java.internal.a resumeCallback = new androidx.privacysandbox.ads.adservices.java.internal.a(20, null, null);
                synchronized (downloadScheduler.lock) {
                    downloadScheduler.handler.post(new ResumeDownloadsTask(resumeIds, downloadScheduler, resumeCallback));
                    Unit unit = Unit.INSTANCE;
                }
                // Each request gets its own single-element list, so both tasks target only this
                // download id.
                java.util.List startIds = CollectionsKt.listOf(i);
                com.ixvonix.lib.ForwardingCallback2 startCallback = new com.ixvonix.lib.ForwardingCallback2(26, null, null);
                synchronized (downloadScheduler.lock) {
                    downloadScheduler.handler.post(new StartDownloadsTask(startIds, downloadScheduler, startCallback));
                }
                return;
            }
        }
    }
}
