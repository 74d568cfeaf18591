/*
 * A response view built once from an HttpClientCall and its ResponseData. The constructor copies
 * the context, execution context, attributes, request and response times and headers into final
 * fields, and every getter returns its field. The body is stored as the channel returned by
 * getClientCallContext.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.CoroutineContext;

public final class HttpClientResponse extends ClientResponse {
    @NotNull
    public final HttpClientCall call;
    @NotNull
    public final CoroutineContext coroutineContext;
    @NotNull
    public final ExecutionContext executionContext;
    @NotNull
    public final ResponseAttributes attributes;
    @NotNull
    public final Timestamp requestTime;
    @NotNull
    public final Timestamp responseTime;
    /**
     * Holds the response body channel, which getClientCallContext returns.
     */
    @NotNull
    public final ByteReadChannel clientCallContext;
    @NotNull
    public final ConfigProvider headersValue;

    /**
     * Request and response times are taken from responseData as given, not measured here.
     */
    public HttpClientResponse(@NotNull HttpClientCall httpClientCall, @NotNull ResponseData responseData) {
        this.call = httpClientCall;
        this.coroutineContext = responseData.coroutineContext;
        this.executionContext = responseData.executionContext;
        this.attributes = responseData.attributes;
        this.requestTime = responseData.requestTime;
        this.responseTime = responseData.responseTime;
        Object obj = responseData.body;
        // Only a body that is already a ByteReadChannel is kept; a null body or any other type
        // takes the fallback below.
        ByteReadChannel byteReadChannel = obj instanceof ByteReadChannel ? (ByteReadChannel) obj : null;
        if (byteReadChannel == null) {
            // Fall back to the shared empty channel when the body is not a channel
            byteReadChannel = (ByteReadChannel) ByteReadChannel.a.b.getValue();
        }
        this.clientCallContext = byteReadChannel;
        this.headersValue = responseData.headers;
    }

    @Override
    @NotNull
    public final HttpClientCall getCall() {
        return this.call;
    }

    @Override
    @NotNull
    public final ByteReadChannel getClientCallContext() {
        return this.clientCallContext;
    }

    @Override
    @NotNull
    public final Timestamp getRequestTime() {
        return this.requestTime;
    }

    @Override
    @NotNull
    public final Timestamp getResponseTime() {
        return this.responseTime;
    }

    @Override
    @NotNull
    public final ExecutionContext getExecutionContext() {
        return this.executionContext;
    }

    @Override
    @NotNull
    public final ResponseAttributes getAttributes() {
        return this.attributes;
    }

    @Override
    @NotNull
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    @NotNull
    public final ConfigProvider getHeaders() {
        return this.headersValue;
    }
}
