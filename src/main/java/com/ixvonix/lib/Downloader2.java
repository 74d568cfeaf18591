/*
 * Declares the contract for a closeable downloader, with two value types that carry one download
 * from request to result. A DownloadRequest2 holds the URL, request headers, target file path,
 * expected hash and Fetch Extras for one download. execute turns a request into a DownloadResponse
 * holding the status, length, body stream, response headers and cache flag, and that response goes
 * back through closeResponse. The other methods act on a request by cancelling, restarting,
 * removing or verifying it, or by choosing between sequential and parallel transfer.
 */
package com.ixvonix.lib;

import android.net.Uri;

import com.tonyodev.fetch2core.Extras;

import java.io.Closeable;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public interface Downloader2<T, R> extends Closeable {

    /**
     * Immutable description of one download; the constructor checks url, file and extras for null,
     * while headers and hash are stored without a check.
     */
    final class DownloadRequest2 {

        @NotNull
        public final String file;

        @NotNull
        public final String hash;

        @NotNull
        public final Map<String, String> headers;

        @NotNull
        public final Extras extras;

        @NotNull
        public final String url;

        public DownloadRequest2(@NotNull String url, @NotNull LinkedHashMap headers, @NotNull String file, @NotNull Uri fileUri, @NotNull String hash, @NotNull Extras extras) {
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(file, "file");
            Intrinsics.checkNotNullParameter(extras, "extras");
            this.url = url;
            this.headers = headers;
            this.file = file;
            this.hash = hash;
            this.extras = extras;
        }
    }

    enum ConcurrencyMode {
        SEQUENTIAL,
        PARALLEL
    }

    /**
     * Immutable result of one execute call; stream is null when there is no body to read, and
     * request points back to the request this response answers.
     */
    final class DownloadResponse {

        public final boolean completed;
        public final long contentLength;

        @Nullable
        public final InputStream stream;

        @NotNull
        public final DownloadRequest2 request;

        @Nullable
        public final String statusMessage;

        @NotNull
        public final String hash;

        @NotNull
        public final Map<String, List<String>> headers;
        public final boolean fromCache;
        public final int statusCode;

        public DownloadResponse(int statusCode, boolean completed, long contentLength, @Nullable InputStream stream, @NotNull DownloadRequest2 request, @NotNull String hash, @NotNull Map<String, ? extends List<String>> responseHeaders, boolean fromCache, @Nullable String statusMessage) {
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(hash, "hash");
            Intrinsics.checkNotNullParameter(responseHeaders, "responseHeaders");
            this.statusCode = statusCode;
            this.completed = completed;
            this.contentLength = contentLength;
            this.stream = stream;
            this.request = request;
            this.hash = hash;
            // The double cast only retypes the wildcard map to fit the field; the caller's map
            // object itself is stored, so later changes to it show through headers.
            this.headers = (Map<String, List<String>>) (Map) responseHeaders;
            this.fromCache = fromCache;
            this.statusMessage = statusMessage;
        }

        public final boolean getFromCache() {
            return this.fromCache;
        }

        public final long getContentLength() {
            return this.contentLength;
        }

        @NotNull
        public final String getHash() {
            return this.hash;
        }

        @NotNull
        public final DownloadRequest2 getRequest() {
            return this.request;
        }

        public final boolean getCompleted() {
            return this.completed;
        }
    }

    void cancel(@NotNull DownloadRequest2 downloadRequest2);

    boolean verify(@NotNull DownloadRequest2 downloadRequest2, @NotNull String str);

    /**
     * Chooses one ConcurrencyMode for the request from the given set.
     */
    @NotNull
    ConcurrencyMode resolveMode(@NotNull DownloadRequest2 downloadRequest2, @NotNull Set<? extends ConcurrencyMode> set);

    void closeResponse(@NotNull DownloadResponse downloadResponse);

    @Nullable
    DownloadResponse execute(@NotNull DownloadRequest2 downloadRequest2, @NotNull Ready ready);

    void restart(@NotNull DownloadRequest2 downloadRequest2);

    @Nullable
    void remove(@NotNull DownloadRequest2 downloadRequest2);

    @NotNull
    Set<ConcurrencyMode> getSupportedModes(@NotNull DownloadRequest2 downloadRequest2);
}
