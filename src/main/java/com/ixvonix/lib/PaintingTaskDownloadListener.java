/*
 * Ties one painting-task resource download to its repository and to an RxJava Single. Progress
 * callbacks rescale the download percentage into the repository's progress value and post a
 * loading Resource to the task LiveData. Completion only logs the elapsed time since the given
 * start time and notifies the static painting-task store. Failure logs the error, records a
 * ResourceError analytics bundle and fails the Single, unless the Single is already disposed.
 */
package com.ixvonix.lib;

import android.os.Bundle;

import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.ResourceStatus;

import io.reactivex.SingleEmitter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class PaintingTaskDownloadListener implements com.ixvonix.lib.DownloadManager2.DownloadCallback {
    public final PaintingTaskRepository viewModel;
    public final SingleEmitter<PaintingTask> callback;

    public final long startTime;

    public PaintingTaskDownloadListener(long j, PaintingTaskRepository paintingTaskRepository, SingleEmitter<PaintingTask> emitter) {
        this.startTime = j;
        this.viewModel = paintingTaskRepository;
        this.callback = emitter;
    }

    @Override
    public final void onProgress(int i, @NotNull String str) {
        StringBuilder sb = new StringBuilder();
        sb.append("onDownloading ");
        sb.append(str);
        sb.append(" ");
        sb.append(i);
        AppLog.debug("PaintingTaskResource", sb.toString());
        // Clears any pending messages with the what codes 22 and 95 from the repository's progress
        // handler before the value from the download is set.
        this.viewModel.progressHandler.removeMessages(22);
        this.viewModel.progressHandler.removeMessages(95);
        // Maps download percent 0–100 onto 22–90 with integer division: i = 50 gives 50*68/100 =
        // 34, plus 22 = 56; i = 100 gives 90.
        this.viewModel.setProgress((i * 68) / 100 + 22);
        // After the subscriber disposes, the task status and LiveData are left alone, but the
        // progress value above has already been updated.
        if (this.callback.isDisposed()) {
            return;
        }
        SingleEmitter<PaintingTask> emitter = this.callback;
        PaintingTask paintingTask = this.viewModel.paintingTask;
        paintingTask.setResourceStatus(ResourceStatus.Downloading);
        this.viewModel.taskLiveData.postValue(Resource.ResourceFactory.loading(paintingTask));
    }

    @Override
    public final void onCompleted(@NotNull String str) {
        StringBuilder message = new StringBuilder().append("onDownloadSuccess ");
        message.append(str);
        message.append(", duration = ");
        message.append(System.currentTimeMillis() - this.startTime);
        AppLog.debug("PaintingTaskResource", message.toString());
        com.ixvonix.lib.PaintingTaskManager.STORE.getClass();
        com.ixvonix.lib.PaintingTaskManager.PaintingTaskStore.onTaskResourceDownloaded(str);
    }

    @Override
    public final void onError(@NotNull String str, @NotNull String errorMsg, @Nullable Throwable th) {
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        BundleFactory.log(new StringBuilder().append("onDownloadFailed ").append(str).append(' ').append(errorMsg).append(' '),
                th != null ? th.getMessage() : null, "PaintingTaskResource");
        this.viewModel.getClass();
        Bundle bundle = new Bundle();
        bundle.putString("cardName", str);
        bundle.putString("errorType", "download");
        bundle.putString("errorMsg", errorMsg);
        bundle.putString("errorMsg2",
                String.valueOf(th).length() > 100 ? StringsKt.substring(String.valueOf(th), new IntRange(0, 99)) : String.valueOf(th));
        EventLogger.logEvent(bundle, "ResourceError");
        // The same bundle also goes to AnalyticsSender, but only when EventLogger reports debug
        // mode.
        if (EventLogger.isDebug()) {
            AnalyticsSender.send(bundle, "ResourceError");
        }
        if (this.callback.isDisposed()) {
            return;
        }
        SingleEmitter<PaintingTask> emitter = this.callback;
        // The Single fails with a plain Throwable whose message StringFormat.concat builds from
        // the prefix and errorMsg.
        emitter.onError(new Throwable(StringFormat.concat("Fail to download: ", errorMsg)));
    }
}
