package com.ixvonix.lib;

import android.content.Context;
import android.os.Handler;

import androidx.room.migration.Migration;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2.database.DownloadDatabase;
import com.tonyodev.fetch2.database.DownloadInfo;
import com.tonyodev.fetch2core.DownloadBlock;
import com.tonyodev.fetch2core.DownloadBlockInfo;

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
public final class DownloadHelper {
    @NotNull
    public static final DownloadHelper INSTANCE = new DownloadHelper();
    public static final String TAG = DownloadHelper.class.getSimpleName();
    @NotNull
    public static final DownloadClient client;
    @NotNull
    public static final LinkedHashMap taskIds;
    @NotNull
    public static final LinkedHashMap listeners;

    static {
        Context context = AppContext.get();
        FetchSettings.Builder builder = new FetchSettings.Builder(context);
        // One download runs at a time; others wait in the queue in descending priority order.
        builder.concurrentLimit = 1;
        // No automatic retries, so a failed download ends in onError, which reports failure and
        // removes it.
        builder.maxAutoRetryAttempts = 0;
        builder.prioritySort = SortOrder.DESC;
        builder.retryOnNetworkGain = true;
        builder.hashCheckEnabled = true;
        builder.loggingEnabled = false;
        builder.progressInterval = 100L;
        TagLogger logger = builder.logger;
        // Logging is switched off in both branches; the tag is only rewritten for a TagLogger.
        if (logger instanceof TagLogger) {
            logger.enabled = false;
            // A logger still using the default tag takes the namespace as its tag
            if (Intrinsics.areEqual(logger.tag, "fetch2")) {
                String tagName = builder.namespace;
                // The namespace becomes the logger's tag, so it must not be null here.
                Intrinsics.checkNotNullParameter(tagName, "<set-?>");
                logger.tag = tagName;
            }
        } else {
            logger.enabled = false;
        }
        Context appContext = builder.appContext;
        Intrinsics.checkNotNullExpressionValue(appContext, "appContext");
        String namespace;
        // The namespace doubles as the registry key, so every client built with the same namespace
        // shares one set of modules.
        String key = namespace = builder.namespace;
        int concurrentLimit = builder.concurrentLimit;
        long progressInterval = builder.progressInterval;
        boolean loggingEnabled = builder.loggingEnabled;
        NetworkDownloader downloader = builder.downloader;
        int globalNetworkType = builder.globalNetworkType;
        boolean autoStart = builder.autoStart;
        boolean retryOnNetworkGain = builder.retryOnNetworkGain;
        FileServerClient fileServerDownloader = builder.fileServerDownloader;
        boolean hashCheckEnabled = builder.hashCheckEnabled;
        boolean fileExistChecksEnabled;
        boolean fileChecks = fileExistChecksEnabled = builder.fileExistChecksEnabled;
        FileStorageResolver storageResolver = builder.storageResolver;
        SortOrder prioritySort = builder.prioritySort;
        long activeDownloadsCheckInterval = builder.activeDownloadsCheckInterval;
        boolean createFileOnEnqueue = builder.createFileOnEnqueue;
        int maxAutoRetryAttempts = builder.maxAutoRetryAttempts;
        boolean preAllocateFile = builder.preAllocateFile;
        FetchSettings settings = new FetchSettings(appContext, namespace, concurrentLimit, progressInterval,
                loggingEnabled, downloader, globalNetworkType, logger, autoStart, retryOnNetworkGain,
                fileServerDownloader, hashCheckEnabled, fileExistChecksEnabled, storageResolver, prioritySort,
                activeDownloadsCheckInterval, createFileOnEnqueue, maxAutoRetryAttempts, preAllocateFile);
        FetchModuleRegistry.Modules modules;
        // Reuse the shared modules of this namespace or create and register them
        synchronized (FetchModuleRegistry.lock) {
            LinkedHashMap holders = FetchModuleRegistry.holders;
            FetchModuleRegistry.Holder holder = (FetchModuleRegistry.Holder) holders.get(key);
            if (holder != null) {
                WorkerHandler workerHandler = holder.workerHandler;
                SafeDatabaseManager databaseManager = holder.databaseManager;
                DownloadInfoProvider downloadProvider = holder.downloadProvider;
                GroupInfoSource groupInfoSource = holder.groupInfoSource;
                Handler uiHandler = holder.uiHandler;
                DownloadCoordinator coordinator = holder.coordinator;
                ListenerHub listenerHub = holder.listenerHub;
                // Existing modules are reused with these new settings, but the handlers, database
                // and listener hub are shared with earlier clients.
                modules = new FetchModuleRegistry.Modules(settings, workerHandler, databaseManager, downloadProvider,
                        groupInfoSource, uiHandler, coordinator, listenerHub);
            } else {
                WorkerHandler workerHandler = new WorkerHandler(key, null);
                DownloadSettings downloadSettings = new DownloadSettings(key);
                // The migrations come from a call on a null reference, so it only works if that
                // call is static.
                Migration[] migrations = ((DownloadDatabase.a) null).a();
                String tempDir = StorageUtils.defaultTempDir(appContext);
                FileStorageResolver resolver = new FileStorageResolver(appContext, tempDir);
                DatabaseManager databaseManager = new DatabaseManager(appContext, key, logger, migrations,
                        downloadSettings, fileChecks, resolver);
                SafeDatabaseManager safeDatabaseManager = new SafeDatabaseManager(databaseManager);
                DownloadInfoProvider downloadProvider = new DownloadInfoProvider(safeDatabaseManager);
                DownloadCoordinator coordinator = new DownloadCoordinator(key);
                GroupInfoSource groupInfoSource = new GroupInfoSource(key, downloadProvider);
                Handler uiHandler = FetchModuleRegistry.mainHandler;
                ListenerHub listenerHub = new ListenerHub(key, groupInfoSource, downloadProvider, uiHandler);
                modules = new FetchModuleRegistry.Modules(settings, workerHandler, safeDatabaseManager,
                        downloadProvider, groupInfoSource, uiHandler, coordinator, listenerHub);
                NetworkStateProvider networkStateProvider = modules.networkStateProvider;
                // The holder is stored under the namespace so the next client with the same key
                // takes the branch above.
                holders.put(key, new FetchModuleRegistry.Holder(workerHandler, safeDatabaseManager, downloadProvider,
                        groupInfoSource, uiHandler, coordinator, listenerHub, networkStateProvider));
            }
            WorkerHandler workerHandler = modules.workerHandler;
            // The usage count is raised only while the worker handler is still open; a closed
            // handler is not counted.
            synchronized (workerHandler.lock) {
                if (!workerHandler.closed) {
                    workerHandler.usageCount++;
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        FetchSettings moduleSettings = modules.settings;
        String moduleNamespace = moduleSettings.namespace;
        WorkerHandler moduleHandler = modules.workerHandler;
        Handler moduleUiHandler = modules.uiHandler;
        FetchRequestHandler requestHandler = modules.requestHandler;
        LogSink logSink = moduleSettings.logger;
        ListenerHub moduleListenerHub = modules.listenerHub;
        SafeDatabaseManager moduleDatabase = modules.databaseManager;
        DownloadClient downloadClient = new DownloadClient(moduleNamespace, moduleSettings, moduleHandler,
                moduleUiHandler, requestHandler, logSink, moduleListenerHub, moduleDatabase);
        ClientMonitor monitor = new ClientMonitor(downloadClient);
        synchronized (downloadClient.lock) {
            // Startup work is posted to the client's handler under the client lock, like every
            // other client operation in this class.
            downloadClient.handler.post(new StartupTask(monitor, downloadClient, null));
        }
        client = downloadClient;
        // Both maps are keyed by request id, and Request.o is compared against download ids
        // throughout this file.
        taskIds = new LinkedHashMap<>();
        listeners = new LinkedHashMap<>();
    }

    /**
     * Registers a listener that reacts only to events whose download id equals request.o and
     * forwards progress, completion and failure to the callback.
     */
    public static void observe(Request request, Callback callback) {
        DownloadListener listener = new DownloadListener() {
            @Override
            public final void onDownloadBlockUpdated(@NotNull DownloadInfo download,
                    @NotNull DownloadBlockInfo downloadBlock, int totalBlocks) {
                Intrinsics.checkNotNullParameter(download, "download");
                Intrinsics.checkNotNullParameter(downloadBlock, "downloadBlock");
                if (download.b == request.o) {
                    LogUtils.debug(DownloadHelper.TAG,
                            StringHelper.builder("onDownloadBlockUpdated id: ").append(download.b).append("  ")
                            .append(callback).toString());
                }
            }

            @Override
            public final void onAdded(@NotNull Download download) {
                if (download.getId() == request.o) {
                    LogUtils.debug(DownloadHelper.TAG, StringHelper.builder("onAdded id: ").append(download.getId())
                            .append("  ").append(callback).toString());
                }
            }

            @Override
            public final void onRemoved(@NotNull Download download) {
                if (download.getId() == request.o) {
                    LogUtils.debug(DownloadHelper.TAG, StringHelper.builder("onRemoved id: ").append(download.getId())
                            .append("  ").append(callback).toString());
                    // Removing the id here means later events for it find no task id, so the
                    // callback is not invoked again.
                    DownloadHelper.taskIds.remove(Integer.valueOf(download.getId()));
                    DownloadHelper.listeners.remove(Integer.valueOf(download.getId()));
                    DownloadClient client = DownloadHelper.client;
                    client.getClass();
                    synchronized (client.lock) {
                        // The listener unregisters itself, posting on the client handler like
                        // every other client call.
                        client.handler.post(new RemoveListenerTask(client, this));
                    }
                }
            }

            @Override
            public final void onProgress(@NotNull Download download, long etaInMilliSeconds,
                    long downloadedBytesPerSecond) {
                Intrinsics.checkNotNullParameter(download, "download");
                if (download.getId() == request.o) {
                    LogUtils.debug(DownloadHelper.TAG,
                            StringHelper.builder("onProgress progress: ").append(download.getProgress())
                            .append(", etaInMilliSeconds ").append(etaInMilliSeconds)
                            .append(", downloadedBytesPerSecond ").append(downloadedBytesPerSecond).append(' ')
                            .append(callback).toString());
                    String taskId = (String) DownloadHelper.taskIds.get(download.getId());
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
                    LogUtils.debug(DownloadHelper.TAG, StringHelper.builder("onCancelled id: ")
                            .append(download.getId()).append("  ").append(callback).toString());
                    // A cancelled download is removed from the client without telling the
                    // callback.
                    DownloadHelper.client.remove(download.getId());
                }
            }

            @Override
            public final void onError(@NotNull Download download, @NotNull DownloadError error,
                    @Nullable Throwable throwable) {
                Intrinsics.checkNotNullParameter(download, "download");
                Intrinsics.checkNotNullParameter(error, "error");
                if (download.getId() == request.o) {
                    DownloadHelper.INSTANCE.getClass();
                    // The error text is the enum name followed by its code in brackets, for
                    // example "NAME(3)".
                    String errorText = StringHelper.appendAndBuild(
                            new StringBuilder().append(error.name()).append('('), error.code, ')');
                    LogUtils.debug(DownloadHelper.TAG,
                            StringHelper.builder("onError id: ").append(download.getId()).append(", error ")
                            .append(errorText).append("  ").append(callback).toString());
                    String taskId = (String) DownloadHelper.taskIds.get(download.getId());
                    if (taskId != null) {
                        callback.onFailed(taskId, errorText, throwable);
                    }
                    // Removal follows the callback, so the task id is still available when
                    // onFailed runs.
                    DownloadHelper.client.remove(download.getId());
                }
            }

            @Override
            public final void onResumed(@NotNull Download download) {
                if (download.getId() == request.o) {
                    LogUtils.debug(DownloadHelper.TAG,
                            StringHelper.builder("onResumed id: ").append(download.getId()).toString());
                }
            }

            @Override
            public final void onQueued(@NotNull Download download, boolean waitingNetwork) {
                Intrinsics.checkNotNullParameter(download, "download");
                if (download.getId() == request.o) {
                    LogUtils.debug(DownloadHelper.TAG, StringHelper.builder("onQueued id: ").append(download.getId())
                            .append("  ").append(callback).toString());
                }
            }

            @Override
            public final void onStarted(@NotNull Download download, @NotNull List<? extends DownloadBlock> blocks,
                    int totalBlocks) {
                Intrinsics.checkNotNullParameter(download, "download");
                if (download.getId() == request.o) {
                    LogUtils.debug(DownloadHelper.TAG,
                            StringHelper.builder("onStarted id: ").append(download.getId()).toString());
                }
            }

            @Override
            public final void onCompleted(@NotNull Download download) {
                if (download.getId() == request.o) {
                    LogUtils.debug(DownloadHelper.TAG, StringHelper.builder("onCompleted id: ")
                            .append(download.getId()).append(' ').append(callback).toString());
                    String taskId = (String) DownloadHelper.taskIds.get(download.getId());
                    if (taskId != null) {
                        callback.onCompleted(taskId);
                    }
                    // Removing the download after onCompleted in turn leads to onRemoved, which
                    // clears the maps and this listener.
                    DownloadHelper.client.remove(download.getId());
                }
            }

            @Override
            public final void onWaitingNetwork(@NotNull Download download) {
                if (download.getId() == request.o) {
                    LogUtils.debug(DownloadHelper.TAG, StringHelper.builder("onWaitingNetwork id: ")
                            .append(download.getId()).append("  ").append(callback).toString());
                }
            }

            @Override
            public final void onDeleted(@NotNull Download download) {
                if (download.getId() == request.o) {
                    LogUtils.debug(DownloadHelper.TAG, StringHelper.builder("onDeleted id: ")
                            .append(download.getId()).append("  ").append(callback).toString());
                    DownloadHelper.client.remove(download.getId());
                }
            }

            @Override
            public final void onPaused(@NotNull Download download) {
                if (download.getId() == request.o) {
                    LogUtils.debug(DownloadHelper.TAG,
                            StringHelper.builder("onPaused id: ").append(download.getId()).toString());
                }
            }
        };
        // Only one listener per request: drop the one registered before
        LinkedHashMap listeners = DownloadHelper.listeners;
        // Listeners are held weakly, so an earlier listener may already be gone; it is then only
        // replaced.
        Reference reference = (WeakReference) listeners.get(request.o);
        if (reference != null) {
            DownloadListener previous = (DownloadListener) reference.get();
            if (previous != null) {
                DownloadClient client = DownloadHelper.client;
                client.getClass();
                synchronized (client.lock) {
                    client.handler.post(new RemoveListenerTask(client, previous));
                }
            }
        }
        // The map stores only a weak reference; the client registration set up below is what keeps
        // the listener in use.
        listeners.put(request.o, new WeakReference<>(listener));
        DownloadClient client = DownloadHelper.client;
        client.getClass();
        synchronized (client.lock) {
            client.handler.post(new AddListenerTask(client, listener));
        }
    }

    /**
     * Builds a request for url into saveFile and posts it to the client; the callback and task id
     * go along in the dispatched action.
     */
    public static void download(@NotNull String taskId, @NotNull String url, @NotNull String saveFile,
            @NotNull Callback callback) {
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        Intrinsics.checkNotNullParameter(saveFile, "saveFile");
        Request request = new Request(url, saveFile);
        request.f = 1;
        request.g = 2;
        LogUtils.debug(TAG, StringHelper.builder("download request.id = ").append(request.o).append(", taskId ")
                .append(taskId).append("  ").append(callback).toString());
        DownloadClient client = DownloadHelper.client;
        // The first argument picks which action this DispatchLambda performs.
        DispatchLambda action = new DispatchLambda(9, request, callback, taskId);
        synchronized (client.lock) {
            client.handler.post(new EnqueueTask(client, action));
        }
    }

    /**
     * Progress, completion and failure reports, each tagged with the caller's task id.
     */
    public interface Callback {
        void onFailed(@NotNull String taskId, @NotNull String error, @Nullable Throwable throwable);

        void onCompleted(@NotNull String taskId);

        void onProgress(int progress, @NotNull String taskId);
    }
}
