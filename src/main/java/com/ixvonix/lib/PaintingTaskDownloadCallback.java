/*
 * Receives download events for a painting task's resources and relays them to a
 * PaintingTaskRepository and an RxJava SingleEmitter. Progress is rescaled into the repository's
 * overall progress and posted as a loading resource. Failures are logged with analytics and end
 * the Single with an error. Completion is handed to PaintingTaskManager.PaintingTaskStore.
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

public final class PaintingTaskDownloadCallback implements DownloadManager2.DownloadCallback {

    /**
     * Wall-clock milliseconds at download start, used only for the duration logged on completion.
     */
    public final long startTime;
    public final PaintingTaskRepository fragment;
    public final SingleEmitter<PaintingTask> callback;

    public PaintingTaskDownloadCallback(long startTime, PaintingTaskRepository fragment,
            SingleEmitter<PaintingTask> callback) {
        this.startTime = startTime;
        this.fragment = fragment;
        this.callback = callback;
    }

    /**
     * Logs the failure and reports a ResourceError event. The error is emitted only while the
     * emitter is not disposed, because emitting to a disposed SingleEmitter sends the error to the
     * global RxJavaPlugins handler instead.
     */
    @Override
    public final void onError(@NotNull String resourceName, @NotNull String errorMsg, @Nullable Throwable e) {
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        BundleFactory.log(new StringBuilder().append("onDownloadFailed ").append(resourceName).append(' ').append(errorMsg).append(' '),
                e != null ? e.getMessage() : null, "PaintingTaskResource");
        fragment.getClass();
        Bundle bundle = new Bundle();
        bundle.putString("cardName", resourceName);
        bundle.putString("errorType", "download");
        bundle.putString("errorMsg", errorMsg);
        // String.valueOf turns a null throwable into "null". Longer text is cut to its first 100
        // characters because IntRange(0, 99) is inclusive, so a 150-character message keeps
        // indexes 0 to 99.
        bundle.putString("errorMsg2",
                String.valueOf(e).length() > 100 ? StringsKt.substring(String.valueOf(e), new IntRange(0, 99)) : String.valueOf(e));
        EventLogger.logEvent(bundle, "ResourceError");
        if (EventLogger.isDebug()) {
            AnalyticsSender.send(bundle, "ResourceError");
        }
        if (!this.callback.isDisposed()) {
            SingleEmitter<PaintingTask> resultCallback = this.callback;
            Throwable failure = new Throwable(StringFormat.concat("Fail to download: ", errorMsg));
            resultCallback.onError(failure);
        }
    }

    /**
     * Logs the milliseconds elapsed since startTime and marks the resource as downloaded in the
     * store. The emitter is not signalled here.
     */
    @Override
    public final void onCompleted(@NotNull String resourceName) {
        AppLog.info("PaintingTaskResource", "onDownloadSuccess " + resourceName + ", duration = " + (System.currentTimeMillis() - startTime));
        PaintingTaskManager.STORE.getClass();
        PaintingTaskManager.PaintingTaskStore.onTaskResourceDownloaded(resourceName);
    }

    @Override
    public final void onProgress(int progress, @NotNull String resourceName) {
        AppLog.info("PaintingTaskResource", "onDownloading " + resourceName + " " + progress);
        // Clears queued progressHandler messages with codes 22 and 95 before setting the real
        // value. With integer division, 50 gives 50 * 68 / 100 + 22 = 56, 100 gives 90, and 1
        // gives 22.
        fragment.progressHandler.removeMessages(22);
        fragment.progressHandler.removeMessages(95);
        // Download progress fills the 22..90 part of the overall progress.
        fragment.setProgress(progress * 68 / 100 + 22);
        // While the emitter is live, the task is marked Downloading and posted as a loading
        // Resource. postValue allows this call from a background thread.
        if (!this.callback.isDisposed()) {
            SingleEmitter<PaintingTask> resultCallback = this.callback;
            PaintingTask task = fragment.paintingTask;
            task.setResourceStatus(ResourceStatus.Downloading);
            fragment.taskLiveData.postValue(Resource.ResourceFactory.loading(task));
        }
    }
}
