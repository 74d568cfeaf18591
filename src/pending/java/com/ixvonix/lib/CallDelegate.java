/*
 * An HTTP response wrapper that reports its own call and the given content. Timing, protocol
 * version, status and headers are forwarded to the wrapped response on each request. The coroutine
 * context is read from the wrapped response once, at construction, and returned from then on.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class CallDelegate extends HttpResponse {

    @NotNull
    public final HttpClientCall call;

    @NotNull
    public final ByteReadChannel attributes;

    @NotNull
    public final HttpResponse delegate;

    @NotNull
    public final CoroutineContext coroutineContext;

    public CallDelegate(@NotNull HttpClientCall call, @NotNull OutgoingContent content, @NotNull HttpResponse delegate) {
        // Only the call is checked here; a null delegate fails on the coroutine-context read
        // below.
        Intrinsics.checkNotNullParameter(call, "call");
        this.call = call;
        // The content argument is what attributes returns.
        this.attributes = content;
        this.delegate = delegate;
        this.coroutineContext = delegate.getCoroutineContext();
    }

    @NotNull
    @Override
    public HttpClientCall call() {
        return this.call;
    }

    @NotNull
    @Override
    public ByteReadChannel attributes() {
        return this.attributes;
    }

    @NotNull
    @Override
    public GMTDate requestTime() {
        return delegate.requestTime();
    }

    @NotNull
    @Override
    public GMTDate responseTime() {
        return delegate.responseTime();
    }

    @NotNull
    @Override
    public HttpProtocolVersion protocolVersion() {
        return delegate.protocolVersion();
    }

    @NotNull
    @Override
    public HttpStatusCode status() {
        return delegate.status();
    }

    @NotNull
    @Override
    public CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }

    @NotNull
    @Override
    public ConfigProvider getHeaders() {
        return delegate.getHeaders();
    }

}
