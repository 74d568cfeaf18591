/*
 * Read-only request view that copies method, URL, headers and attributes out of a request data
 * object when it is constructed and keeps the client call it belongs to.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.CoroutineContext;

public final class RequestData implements HttpRequest {
    @NotNull
    public final Attributes attributes;
    @NotNull
    public final HttpClientCall call;
    @NotNull
    public final ConfigProvider headers;
    @NotNull
    public final HttpMethod method;
    @NotNull
    public final HttpUrl url;

    public RequestData(@NotNull HttpClientCall call, @NotNull HttpRequestData data) {
        this.method = data.method;
        this.url = data.url;
        // The headers field is filled from the data's body field.
        this.headers = data.body;
        this.attributes = data.attributes;
        this.call = call;
    }

    @Override
    @NotNull
    public final Attributes getAttributes() {
        return this.attributes;
    }

    /**
     * The coroutine context is not stored; each call reads it from the client call.
     */
    @Override
    @NotNull
    public final CoroutineContext getCoroutineContext() {
        return this.call.getCoroutineContext();
    }

    @Override
    @NotNull
    public final ConfigProvider getHeaders() {
        return this.headers;
    }

    @Override
    @NotNull
    public final HttpMethod getMethod() {
        return this.method;
    }

    @Override
    @NotNull
    public final HttpUrl getUrl() {
        return this.url;
    }
}
