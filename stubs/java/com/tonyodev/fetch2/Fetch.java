// Replaces com.tonyodev.fetch2.Fetch from Fetch 2 (not served here): a download manager. Requests are
// queued and downloaded over OkHttp (at most the configured number at a time) to the file each request
// names; listeners hear of each step (added, queued, started, progress, completed or error, removed)
// on the main thread. Downloads are kept in memory only, not in a database.
package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tonyodev.fetch2.database.DownloadInfo;
import com.tonyodev.fetch2core.Func;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

public interface Fetch {
    String getNamespace();

    /**
     * func2 is never called here; Fetch calls it with the Error when enqueueing fails.
     */
    Fetch enqueue(Request request, Func<Request> func, Func<Error> func2);

    Fetch addListener(FetchListener listener);

    Fetch removeListener(FetchListener listener);

    /** Forgets the download (stopping it if it runs); the file stays. */
    Fetch remove(int id);

    void close();

    final class Impl implements Fetch {
        private static final Map<String, Impl> instances = new HashMap<>();
        private static FetchConfiguration defaultConfiguration;
        private static final OkHttpClient httpClient = new OkHttpClient();

        private final FetchConfiguration configuration;
        private final ExecutorService executor;
        private final Handler uiHandler = new Handler(Looper.getMainLooper());
        private final CopyOnWriteArraySet<FetchListener> listeners = new CopyOnWriteArraySet<>();
        private final Map<Integer, DownloadInfo> downloads = Collections.synchronizedMap(new HashMap<>());

        private Impl(FetchConfiguration configuration) {
            this.configuration = configuration;
            this.executor = Executors.newFixedThreadPool(Math.max(1, configuration.concurrentLimit), r -> {
                Thread thread = new Thread(r, "fetch-" + configuration.namespace);
                thread.setDaemon(true);
                return thread;
            });
        }

        /** The instance for the configuration's namespace; one is made the first time. */
        public static Fetch getInstance(FetchConfiguration configuration) {
            synchronized (instances) {
                Impl impl = instances.get(configuration.namespace);
                if (impl == null) {
                    impl = new Impl(configuration);
                    instances.put(configuration.namespace, impl);
                }
                return impl;
            }
        }

        public static void setDefaultInstanceConfiguration(FetchConfiguration configuration) {
            defaultConfiguration = configuration;
        }

        public static Fetch getDefaultInstance() {
            FetchConfiguration configuration = defaultConfiguration;
            if (configuration == null) {
                // Fetch throws its own FetchException here; this stub throws IllegalStateException
                // instead.
                throw new IllegalStateException("Global Fetch Configuration not set");
            }
            return getInstance(configuration);
        }

        @Override
        public String getNamespace() {
            return configuration.namespace;
        }

        @Override
        public Fetch enqueue(Request request, Func<Request> func, Func<Error> func2) {
            // As Fetch's default enqueue action does: a request for the same url and file that is
            // still queued, running or completed (not yet removed) is kept, not started again.
            DownloadInfo current = downloads.get(request.getId());
            if (current != null && (current.status == Status.QUEUED || current.status == Status.DOWNLOADING || current.status == Status.COMPLETED)) {
                post(() -> {
                    if (func != null) {
                        func.call(request);
                    }
                });
                return this;
            }
            DownloadInfo info = new DownloadInfo();
            info.id = request.getId();
            info.namespace = configuration.namespace;
            info.url = request.getUrl();
            info.file = request.getFile();
            info.priority = request.f;
            info.networkType = request.g;
            info.headers.putAll(request.getHeaders());
            info.tag = request.getTag();
            info.status = Status.QUEUED;
            // A failed or removed request for the same url and file is replaced.
            DownloadInfo previous = downloads.put(info.id, info);
            if (previous != null) {
                previous.status = Status.REMOVED;
            }
            DownloadInfo added = info.copy();
            post(() -> {
                for (FetchListener l : listeners) {
                    l.onAdded(added);
                }
                for (FetchListener l : listeners) {
                    l.onQueued(added, false);
                }
                if (func != null) {
                    func.call(request);
                }
            });
            executor.execute(() -> run(info));
            return this;
        }

        @Override
        public Fetch addListener(FetchListener listener) {
            listeners.add(listener);
            return this;
        }

        @Override
        public Fetch removeListener(FetchListener listener) {
            listeners.remove(listener);
            return this;
        }

        @Override
        public Fetch remove(int id) {
            DownloadInfo info = downloads.remove(id);
            if (info != null) {
                info.status = Status.REMOVED;
                DownloadInfo removed = info.copy();
                post(() -> {
                    for (FetchListener l : listeners) {
                        l.onRemoved(removed);
                    }
                });
            }
            return this;
        }

        @Override
        public void close() {
            executor.shutdownNow();
            synchronized (instances) {
                instances.remove(configuration.namespace);
            }
        }

        private boolean stopped(DownloadInfo info) {
            return info.status == Status.REMOVED || downloads.get(info.id) != info;
        }

        private void post(Runnable r) {
            uiHandler.post(r);
        }

        private void run(DownloadInfo info) {
            if (stopped(info)) {
                return;
            }
            info.status = Status.DOWNLOADING;
            DownloadInfo started = info.copy();
            post(() -> {
                for (FetchListener l : listeners) {
                    l.onStarted(started, Collections.emptyList(), 1);
                }
            });
            okhttp3.Request.Builder http = new okhttp3.Request.Builder().url(info.url);
            for (Map.Entry<String, String> e : info.headers.entrySet()) {
                http.header(e.getKey(), e.getValue());
            }
            long startTime = SystemClock.elapsedRealtime();
            try (Response response = httpClient.newCall(http.build()).execute()) {
                if (!response.isSuccessful()) {
                    fail(info, response.code() == 404 ? Error.HTTP_NOT_FOUND : Error.REQUEST_NOT_SUCCESSFUL,
                            new IOException("HTTP " + response.code() + " for " + info.url));
                    return;
                }
                ResponseBody body = response.body();
                if (body == null) {
                    fail(info, Error.EMPTY_RESPONSE_FROM_SERVER, null);
                    return;
                }
                info.total = body.contentLength();
                File file = new File(info.file);
                File parent = file.getParentFile();
                if (parent != null && !parent.exists() && !parent.mkdirs()) {
                    fail(info, Error.FILE_NOT_CREATED, new IOException("Cannot create " + parent));
                    return;
                }
                long lastReport = 0L;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (stopped(info)) {
                            return;
                        }
                        out.write(buffer, 0, n);
                        info.downloaded += n;
                        long now = SystemClock.elapsedRealtime();
                        if (now - lastReport >= configuration.progressInterval) {
                            lastReport = now;
                            reportProgress(info, startTime, now);
                        }
                    }
                }
                if (info.total < 0L) {
                    info.total = info.downloaded;
                }
                if (stopped(info)) {
                    return;
                }
                reportProgress(info, startTime, SystemClock.elapsedRealtime());
                info.status = Status.COMPLETED;
                DownloadInfo completed = info.copy();
                post(() -> {
                    for (FetchListener l : listeners) {
                        l.onCompleted(completed);
                    }
                });
            } catch (UnknownHostException e) {
                fail(info, Error.UNKNOWN_HOST, e);
            } catch (SocketTimeoutException e) {
                fail(info, Error.CONNECTION_TIMED_OUT, e);
            } catch (IOException | RuntimeException e) {
                fail(info, Error.UNKNOWN_IO_ERROR, e);
            }
        }

        private void reportProgress(DownloadInfo info, long startTime, long now) {
            long elapsed = Math.max(1L, now - startTime);
            long bytesPerSecond = info.downloaded * 1000L / elapsed;
            long eta = info.total > 0L && bytesPerSecond > 0L
                    ? (info.total - info.downloaded) * 1000L / bytesPerSecond : -1L;
            DownloadInfo progress = info.copy();
            post(() -> {
                for (FetchListener l : listeners) {
                    l.onProgress(progress, eta, bytesPerSecond);
                }
            });
        }

        private void fail(DownloadInfo info, Error error, Throwable throwable) {
            if (stopped(info)) {
                return;
            }
            info.status = Status.FAILED;
            info.error = error;
            DownloadInfo failed = info.copy();
            post(() -> {
                for (FetchListener l : listeners) {
                    l.onError(failed, error, throwable);
                }
            });
        }
    }
}
