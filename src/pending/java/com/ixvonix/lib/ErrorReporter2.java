/*
 * Holds the time provider and HTTP client used for error reporting, under the fixed API name
 * "ErrorReportingApi".
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorReporter2 {
    @NotNull
    public final TimeProviderService timeProvider;
    @NotNull
    public final ExtendedInterface httpClient;
    @NotNull
    public final String apiName;

    public ErrorReporter2(@NotNull TimeProviderService timeProviderService, @NotNull HttpRequestClient httpClient) {
        // A null argument throws here, so the non-null fields hold from construction on.
        Intrinsics.checkNotNullParameter(timeProviderService, "timeProviderService");
        Intrinsics.checkNotNullParameter(httpClient, "httpClient");
        this.timeProvider = timeProviderService;
        this.httpClient = httpClient;
        this.apiName = "ErrorReportingApi";
    }
}
