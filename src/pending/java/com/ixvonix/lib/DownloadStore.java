/*
 * Closeable store contract for Fetch downloads. It queues and updates DownloadDispatcher entries,
 * and it looks up downloads by id, by group or by pending state. It pauses, resumes and retries
 * lists of ids, removes downloads, and switches auto-resume on or off.
 */
package com.ixvonix.lib;

import com.tonyodev.fetch2.Download;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface DownloadStore extends Closeable {
    void clearAll();

    void enqueue(@NotNull DownloadDispatcher download, boolean addToQueue, boolean replace);

    @NotNull
    List<Download> getAllDownloads();

    @NotNull
    ArrayList getDownloadsByGroup(int groupId);

    @NotNull
    ArrayList getDownloadsByIds(@NotNull List ids);

    @NotNull
    ArrayList getPendingDownloads(int groupId);

    @NotNull
    ArrayList pauseDownloads(@NotNull List ids);

    @NotNull
    List<Download> removeAll();

    @NotNull
    ArrayList resumeDownloads(@NotNull List ids);

    @NotNull
    ArrayList retryDownloads(@NotNull List ids);

    boolean setAutoResume(boolean auto);

    void updateDownload(@NotNull DownloadDispatcher download);
}
