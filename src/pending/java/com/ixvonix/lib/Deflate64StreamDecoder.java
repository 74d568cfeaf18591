/*
 * Decodes Deflate64 data by wrapping the raw stream in a Deflate64InputStream; the key, length,
 * frame and extra bytes are not used.
 */
package com.ixvonix.lib;

import java.io.InputStream;

public final class Deflate64StreamDecoder extends StreamDecoder {
    public Deflate64StreamDecoder() {
        super(Number.class);
    }

    @Override
    public final InputStream decodeStream(String key, InputStream input, long length, EncodedFrame frame, byte[] extra) {
        return new Deflate64InputStream(input);

    }
}
