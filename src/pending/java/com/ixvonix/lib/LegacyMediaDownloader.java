/*
 * Downloads a URL through the injected HTTP client. download builds a request spec, sets its URL,
 * applies a DownloadRequestConfigurer bound to the downloader, sets the method to GET and executes
 * it with the caller's Continuation. The connectivity and error-reporting services and the log tag
 * are only stored here.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class LegacyMediaDownloader {
    @NotNull
    public final ConnectivityService connectivityService;
    @NotNull
    public final ErrorReportingService errorReportingService;
    @NotNull
    public final HttpClient2 httpClient;
    @NotNull
    public final String logTag;

    public LegacyMediaDownloader(@NotNull ConnectivityService connectivityService, @NotNull ErrorReportingService errorReportingService, @NotNull HttpClient2 httpClient) {
        Intrinsics.checkNotNullParameter(connectivityService, "connectivityService");
        Intrinsics.checkNotNullParameter(errorReportingService, "errorReportingService");
        Intrinsics.checkNotNullParameter(httpClient, "httpClient");
        this.connectivityService = connectivityService;
        this.errorReportingService = errorReportingService;
        this.httpClient = httpClient;
        this.logTag = "LegacyMediaDownloader";
    }

    public static final Object download(LegacyMediaDownloader downloader, String url, Continuation continuation) {
        HttpClient2 httpClient = downloader.httpClient;
        HttpRequestSpec requestSpec = new HttpRequestSpec();
        RequestUrls.setUrl(requestSpec, url);
        RequestBuilders.configure(requestSpec, new DownloadRequestConfigurer(downloader));
        // The method is set after the configurer runs, so GET replaces any method the configurer
        // chose.
        requestSpec.setMethod(HttpVerb.GET);
        return new PreparedRequest(requestSpec, httpClient).execute(continuation);
    }
}
