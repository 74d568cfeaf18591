/*
 * A response body that streams an InputStream, held as Object, through a read channel. It takes
 * its length from the response's Content-Length header and its content type from the argument or a
 * fallback.
 */
package com.ixvonix.lib;

import java.io.InputStream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlinx.coroutines.Dispatchers;

public final class InputStreamResponseBody extends OutgoingBody.ReadChannelBody {
    public final Object stream;
    @NotNull
    public final BodyContentType contentType;
    @Nullable
    public final Long contentLength;

    public InputStreamResponseBody(RequestBuilder2 response, BodyContentType contentType, Object stream) {
        super();
        this.stream = stream;
        String lengthHeader = response.headers.get("Content-Length");
        // A missing header gives a null length, and a header that is not a plain decimal number
        // makes the constructor throw NumberFormatException.
        this.contentLength = (lengthHeader != null) ? Long.parseLong(lengthHeader) : null;
        this.contentType = (contentType != null) ? contentType : BodyContentType.Defaults.fallback;
    }

    @Override
    @Nullable
    public final Long getContentLength() {
        return this.contentLength;
    }

    @Override
    @NotNull
    public final BodyContentType getContentType() {
        return this.contentType;
    }

    @Override
    @NotNull
    public final ReadChannel readFrom() {
        // Each call starts a new writer on the IO dispatcher that copies the stream into the
        // returned channel using the default buffer pool. The stream must be an InputStream, or
        // the cast fails.
        return ChannelWriters.writer(AppCoroutineScope.INSTANCE, Dispatchers.getIO(), true, new StreamCopyTask(BufferPools.defaultPool, (InputStream) this.stream, null)).channel;
    }
}
