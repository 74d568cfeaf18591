/*
 * Receives download callbacks for a painting task. Progress and failures are only logged, while
 * completion logs the elapsed time and then triggers the task's animation through handleTaskAnim.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class PaintingDownloadListener implements DownloadManager2.DownloadCallback {
    /**
     * Holds wall-clock milliseconds, because onCompleted subtracts it from
     * System.currentTimeMillis.
     */
    public final long startTime;
    public final PaintingTaskRepository task;

    public PaintingDownloadListener(long startTime, PaintingTaskRepository task) {
        this.startTime = startTime;
        this.task = task;
    }

    @Override
    public void onProgress(int percent, @NotNull String taskId) {
        AppLog.log("PaintingTaskResource", "onDownloading " + taskId + " " + percent);
    }

    @Override
    public void onError(@NotNull String taskId, @NotNull String errorMsg, @Nullable Throwable throwable) {
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        StringBuilder sb = new StringBuilder();
        sb.append("onDownloadFailed ");
        sb.append(taskId);
        sb.append(' ');
        sb.append(errorMsg);
        sb.append(' ');
        // When there is no throwable, the literal text null is appended.
        sb.append(throwable != null ? throwable.getMessage() : null);
        AppLog.log("PaintingTaskResource", sb.toString());
    }

    @Override
    public void onCompleted(@NotNull String taskId) {
        // For example, a startTime of 1000 and a current time of 3500 log duration = 2500.
        AppLog.log("PaintingTaskResource", "onDownloadSuccess " + taskId + ", duration = " + (System.currentTimeMillis() - this.startTime));
        this.task.handleTaskAnim();
    }
}
