/*
 * Maps a request failure. When the innermost cause is a SocketTimeoutException, it returns an
 * HttpSocketTimeoutException naming the URL and socket timeout. Any other throwable, or null, is
 * returned unchanged.
 */
package com.ixvonix.lib;

import java.net.SocketTimeoutException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SocketTimeoutMapper extends Lambda implements Function1 {
    public final HttpRequestData request;

    public SocketTimeoutMapper(HttpRequestData httpRequestData) {
        super(1);
        this.request = httpRequestData;
    }

    @Override
    public Object invoke(Object obj) {
        Throwable cause = (Throwable) obj;
        Throwable rootCause = null;
        if (cause != null) {
            // Follows getCause() until it returns null, to reach the innermost cause.
            for (rootCause = cause; rootCause.getCause() != null; rootCause = rootCause.getCause()) {}
        }
        if (rootCause instanceof SocketTimeoutException) {
            HttpRequestData request = this.request;
            Intrinsics.checkNotNullParameter(request, "request");
            StringBuilder builder = FileUtils.newStringBuilder("Socket timeout has expired [url=").append(request.url).append(", socket_timeout=");
            TimeoutPlugin.Config config = (TimeoutPlugin.Config) request.getTimeoutConfig();
            Object socketTimeout;
            // With no timeout config or no socket timeout set, the message says unknown. A timeout
            // of 10000 gives socket_timeout=10000] ms.
            if (config == null || (socketTimeout = config.socketTimeoutMillis) == null) {
                socketTimeout = "unknown";
            }
            // The original throwable, not the root cause, becomes the cause, so the whole chain is
            // kept.
            cause = new HttpSocketTimeoutException(UtilsKt.appendAndToString(builder, socketTimeout, "] ms"), cause);
        }
        return cause;
    }
}
