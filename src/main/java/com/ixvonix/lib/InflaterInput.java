/*
 * Wraps an InflaterInputStream so that reads go straight through to it, while closing also ends
 * the separately held Inflater. Calling end() releases the Inflater's native resources, which
 * closing the stream alone is not relied on to do.
 */
package com.ixvonix.lib;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

public final class InflaterInput extends InputStream {
    public final InflaterInputStream input;
    public Inflater inflater;

    public InflaterInput(InflaterInputStream inflaterInputStream, Inflater inflater) {
        this.input = inflaterInputStream;
        this.inflater = inflater;
    }

    @Override
    public final void close() throws IOException {
        try {
            this.input.close();
        } finally {
            this.inflater.end();
        }
    }

    @Override
    public final int read() throws IOException {
        return this.input.read();
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        return this.input.read(buffer);
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        return this.input.read(buffer, offset, length);
    }
}
