/*
 * Contract for a runnable download job: it exposes its DownloadInfo and completion state, can be
 * cancelled or paused, and reports to a TaskDelegate set through setListener. The nested Listener
 * receives block completion, progress with ETA and speed, errors with an optional exception,
 * pause, cancel and block-list updates, and supplies the current download.
 */
package com.ixvonix.lib;

import com.tonyodev.fetch2.database.DownloadInfo;
import com.tonyodev.fetch2core.DownloadBlockInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DownloadTask extends Runnable {
  @NotNull
  DownloadInfo getDownload();

  boolean isCompleted();

  void cancel();

  void pause();

  void setListener(@Nullable TaskDelegate listener);

  public interface Listener {
    void onBlockComplete(@NotNull DownloadInfo download, @NotNull DownloadBlockInfo blockInfo, int totalBlocks);

    void onProgress(@NotNull DownloadInfo download, long eta, long speed);

    void onError(@NotNull DownloadInfo download, @NotNull DownloadError error, @Nullable Exception exception);

    void onPaused(@NotNull DownloadInfo download);

    void onCancelled(@NotNull DownloadInfo download);

    @NotNull
    DownloadInfo getCurrentDownload();

    void onBlocksUpdated(@NotNull DownloadInfo download, @NotNull List blocks, int totalBlocks);
  }
}
