/*
 * Wraps each input stream in a BufferedStream with its own new StreamDecoder.
 */
package com.ixvonix.lib;

import java.io.InputStream;

public final class DecodingStreamFactory extends CloneableBase2 {
    @Override
    public final InputStream wrap(InputStream inputStream) {
        return new BufferedStream(inputStream, new StreamDecoder());
    }
}
