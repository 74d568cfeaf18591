/*
 * Abstract decoder that records the classes it supports and turns a content stream into a decoded
 * stream. Subclasses must implement decodeStream and may override readObject, which returns null
 * by default.
 */
package com.ixvonix.lib;

import java.io.IOException;
import java.io.InputStream;

public abstract class StreamDecoder {

    public final Class[] supportedTypes;

    public StreamDecoder(Class... supportedTypes) {
        this.supportedTypes = supportedTypes;
    }

    public Object readObject(EncodedFrame feedback) throws IOException {
        return null;
    }

    public abstract InputStream decodeStream(String url, InputStream contentStream, long contentLength,
                                             EncodedFrame feedback, byte[] cacheControl) throws IOException;
}
