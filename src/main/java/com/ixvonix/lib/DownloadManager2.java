package com.ixvonix.lib;

import android.content.Context;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.PrioritySort;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2core.DownloadBlock;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Single download entry point backed by one shared client; all state is static and is built once,
 * when the class is first loaded.
 */
public final class DownloadManager2 {
    @NotNull
    public static final DownloadManager2 instance = new DownloadManager2();
    public static final String tag = DownloadManager2.class.getSimpleName();
    @NotNull
    public static final Fetch client;
    @NotNull
    public static final LinkedHashMap taskIds;
    @NotNull
    public static final LinkedHashMap listeners;

    static {
        Context context = AppContext.getContext();
        // AppContext must already be set when this class first loads, because this static block
        // reads it then.
        FetchConfiguration.Builder builder = new FetchConfiguration.Builder(context);
        // One download runs at a time; others wait in the queue in descending priority order.
        builder.concurrentLimit = 1;
        // No automatic retries, so a failed download ends in onError, which reports failure and
        // removes it.
        builder.maxAutoRetryAttempts = 0;
        builder.prioritySort = PrioritySort.DESC;
        // A download waiting for the network resumes on its own when the network returns, even
        // though failed downloads are not retried.
        builder.retryOnNetworkGain = true;
        builder.hashCheckEnabled = true;
        builder.loggingEnabled = false;
        // Progress events come at most every 100 ms, which limits how often onProgress reaches the
        // callback.
        builder.progressInterval = 100L;
        // The settings above go to the one shared Fetch instance of the namespace.
        client = Fetch.Impl.getInstance(builder.build());
        // Both maps are keyed by request id, and Request.o is compared against download ids
        // throughout this file.
        taskIds = new LinkedHashMap<>();
        listeners = new LinkedHashMap<>();
    }

    /**
     * Registers a listener that reacts only to events whose download id equals request.o and
     * forwards progress, completion and failure to the callback.
     */
    public static void observe(Request request, DownloadCallback callback) {
        // The listener holds request and callback until onRemoved unregisters it from the client.
        FetchListener listener = new FetchListener() {
            @Override
            public final void onDownloadBlockUpdated(@NotNull Download download,
                    @NotNull DownloadBlock downloadBlock, int totalBlocks) {
                Intrinsics.checkNotNullParameter(download, "download");
                Intrinsics.checkNotNullParameter(downloadBlock, "downloadBlock");
                // The client hands every listener the events of all downloads, so each listener
                // filters on its own request id.
                if (download.getId() == request.o) {
                    AppLog.debug(DownloadManager2.tag,
                            new StringBuilder("onDownloadBlockUpdated id: ").append(download.getId()).append("  ")
                            .append(callback).toString());
                }
            }

            @Override
            public final void onAdded(@NotNull Download download) {
                if (download.getId() == request.o) {
                    AppLog.debug(DownloadManager2.tag, new StringBuilder("onAdded id: ").append(download.getId())
                            .append("  ").append(callback).toString());
                }
            }

            @Override
            public final void onRemoved(@NotNull Download download) {
                if (download.getId() == request.o) {
                    AppLog.debug(DownloadManager2.tag, new StringBuilder("onRemoved id: ").append(download.getId())
                            .append("  ").append(callback).toString());
                    // Removing the id here means later events for it find no task id, so the
                    // callback is not invoked again.
                    DownloadManager2.taskIds.remove(Integer.valueOf(download.getId()));
                    DownloadManager2.listeners.remove(Integer.valueOf(download.getId()));
                    Fetch client = DownloadManager2.client;
                    client.getClass();
                    // The listener unregisters itself.
                    client.removeListener(this);
                }
            }

            @Override
            public final void onProgress(@NotNull Download download, long etaInMilliSeconds,
                    long downloadedBytesPerSecond) {
                Intrinsics.checkNotNullParameter(download, "download");
                if (download.getId() == request.o) {
                    AppLog.debug(DownloadManager2.tag,
                            new StringBuilder("onProgress progress: ").append(download.getProgress())
                            .append(", etaInMilliSeconds ").append(etaInMilliSeconds)
                            .append(", downloadedBytesPerSecond ").append(downloadedBytesPerSecond).append(' ')
                            .append(callback).toString());
                    String taskId = (String) DownloadManager2.taskIds.get(download.getId());
                    // A download with no task id recorded in taskIds reports no progress to the
                    // callback.
                    if (taskId != null) {
                        callback.onProgress(download.getProgress(), taskId);
                    }
                }
            }

            @Override
            public final void onCancelled(@NotNull Download download) {
                if (download.getId() == request.o) {
                    AppLog.debug(DownloadManager2.tag, new StringBuilder("onCancelled id: ")
                            .append(download.getId()).append("  ").append(callback).toString());
                    // A cancelled download is removed from the client without telling the
                    // callback.
                    DownloadManager2.client.remove(download.getId());
                }
            }

            @Override
            public final void onError(@NotNull Download download, @NotNull Error error,
                    @Nullable Throwable throwable) {
                Intrinsics.checkNotNullParameter(download, "download");
                Intrinsics.checkNotNullParameter(error, "error");
                if (download.getId() == request.o) {
                    DownloadManager2.instance.getClass();
                    // The error text is the enum name followed by its code in brackets, for
                    // example "NAME(3)".
                    String errorText = new StringBuilder().append(error.name()).append('(')
                            .append(error.getValue()).append(')').toString();
                    AppLog.debug(DownloadManager2.tag,
                            new StringBuilder("onError id: ").append(download.getId()).append(", error ")
                            .append(errorText).append("  ").append(callback).toString());
                    String taskId = (String) DownloadManager2.taskIds.get(download.getId());
                    if (taskId != null) {
                        callback.onError(taskId, errorText, throwable);
                    }
                    // Removal follows the callback, so the task id is still available when
                    // onFailed runs.
                    DownloadManager2.client.remove(download.getId());
                }
            }

            @Override
            public final void onResumed(@NotNull Download download) {
                if (download.getId() == request.o) {
                    AppLog.debug(DownloadManager2.tag,
                            new StringBuilder("onResumed id: ").append(download.getId()).toString());
                }
            }

            @Override
            public final void onQueued(@NotNull Download download, boolean waitingNetwork) {
                Intrinsics.checkNotNullParameter(download, "download");
                if (download.getId() == request.o) {
                    AppLog.debug(DownloadManager2.tag, new StringBuilder("onQueued id: ").append(download.getId())
                            .append("  ").append(callback).toString());
                }
            }

            @Override
            public final void onStarted(@NotNull Download download, @NotNull List<? extends DownloadBlock> blocks,
                    int totalBlocks) {
                Intrinsics.checkNotNullParameter(download, "download");
                if (download.getId() == request.o) {
                    AppLog.debug(DownloadManager2.tag,
                            new StringBuilder("onStarted id: ").append(download.getId()).toString());
                }
            }

            @Override
            public final void onCompleted(@NotNull Download download) {
                if (download.getId() == request.o) {
                    AppLog.debug(DownloadManager2.tag, new StringBuilder("onCompleted id: ")
                            .append(download.getId()).append(' ').append(callback).toString());
                    String taskId = (String) DownloadManager2.taskIds.get(download.getId());
                    if (taskId != null) {
                        callback.onCompleted(taskId);
                    }
                    // Removing the download after onCompleted in turn leads to onRemoved, which
                    // clears the maps and this listener.
                    DownloadManager2.client.remove(download.getId());
                }
            }

            @Override
            public final void onWaitingNetwork(@NotNull Download download) {
                if (download.getId() == request.o) {
                    AppLog.debug(DownloadManager2.tag, new StringBuilder("onWaitingNetwork id: ")
                            .append(download.getId()).append("  ").append(callback).toString());
                }
            }

            @Override
            public final void onDeleted(@NotNull Download download) {
                if (download.getId() == request.o) {
                    AppLog.debug(DownloadManager2.tag, new StringBuilder("onDeleted id: ")
                            .append(download.getId()).append("  ").append(callback).toString());
                    // A deleted download is removed the same way, without telling the callback.
                    DownloadManager2.client.remove(download.getId());
                }
            }

            @Override
            public final void onPaused(@NotNull Download download) {
                if (download.getId() == request.o) {
                    AppLog.debug(DownloadManager2.tag,
                            new StringBuilder("onPaused id: ").append(download.getId()).toString());
                }
            }
        };
        // Only one listener per request: drop the one registered before
        LinkedHashMap listeners = DownloadManager2.listeners;
        // Listeners are held weakly, so an earlier listener may already be gone; it is then only
        // replaced.
        Reference reference = (WeakReference) listeners.get(request.o);
        if (reference != null) {
            // The older listener is taken off the client before the new one is added, so two
            // listeners never report the same id.
            FetchListener previous = (FetchListener) reference.get();
            if (previous != null) {
                Fetch client = DownloadManager2.client;
                client.getClass();
                client.removeListener(previous);
            }
        }
        // The map stores only a weak reference; the client registration set up below is what keeps
        // the listener in use.
        listeners.put(request.o, new WeakReference<>(listener));
        Fetch client = DownloadManager2.client;
        client.getClass();
        // The new listener is added last, after any older listener for this request id is gone.
        client.addListener(listener);
    }

    /**
     * Builds a request for url into saveFile and posts it to the client; the callback and task id
     * go along in the dispatched action.
     */
    public static void enqueueDownload(@NotNull String taskId, @NotNull String url, @NotNull String saveFile,
            @NotNull DownloadCallback callback) {
        // taskId and saveFile throw when null; url is not checked here.
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        Intrinsics.checkNotNullParameter(saveFile, "saveFile");
        Request request = new Request(url, saveFile);
        request.f = 1;
        request.g = 2;
        AppLog.debug(tag, new StringBuilder("download request.id = ").append(request.o).append(", taskId ")
                .append(taskId).append("  ").append(callback).toString());
        Fetch client = DownloadManager2.client;
        // The listener is registered first; once the request is queued, its id is mapped to the
        // task id, so every later event of this download reaches the callback.
        observe(request, callback);
        // Both callbacks run later. A failed enqueue reports only the enum name, without the code
        // in brackets that onError adds, and no throwable.
        client.enqueue(request, enqueued -> {
            // The mapping exists only once the client has accepted the request; events that arrive
            // before it reach no callback.
            DownloadManager2.taskIds.put(request.o, taskId);
            AppLog.debug(DownloadManager2.tag, new StringBuilder("enqueue id: ").append(enqueued.o).toString());
        }, error -> callback.onError(taskId, error.name(), null));
    }

    /**
     * Progress, completion and failure reports, each tagged with the caller's task id.
     */
    public interface DownloadCallback {
        /**
         * error is either the "NAME(code)" text from onError or a bare enum name from a failed
         * enqueue; throwable may be null.
         */
        void onError(@NotNull String taskId, @NotNull String error, @Nullable Throwable throwable);

        void onCompleted(@NotNull String taskId);

        /**
         * progress is the client's progress value for the download, passed on unchanged.
         */
        void onProgress(int progress, @NotNull String taskId);
    }
}
