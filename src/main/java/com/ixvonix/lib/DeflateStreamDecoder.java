/*
 * Decodes raw deflate data by wrapping the input in an Inflater in nowrap mode, with one PADDING
 * byte appended after the compressed bytes, and returning an InflaterInput that holds both the
 * inflating stream and its Inflater.
 */
package com.ixvonix.lib;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

public final class DeflateStreamDecoder
extends StreamDecoder {
    // Extra dummy byte that an Inflater in nowrap mode needs after the compressed data.
    public static final byte[] PADDING = new byte[1];

    public DeflateStreamDecoder() {
        super(Number.class);
    }

    @Override
    public final InputStream decodeStream(String name, InputStream inputStream, long length, EncodedFrame encodedFrame, byte[] bytes) {
        // Passing true selects nowrap mode, so the data is read as raw deflate with no zlib header
        // or checksum.
        Inflater inflater = new Inflater(true);
        InflaterInputStream inflaterStream = new InflaterInputStream(new SequenceInputStream(inputStream, new ByteArrayInputStream(PADDING)), inflater);
        return new InflaterInput(inflaterStream, inflater);
    }
}
