/*
 * Wraps another stream and forwards reads, skips and close to it unchanged, altering only what
 * available() reports. The reported count starts at 1024 * 1024 * 1024 = 1,073,741,824 and is not
 * lowered by the bytes read. It drops to 0 once any of the three read methods gets -1.
 */
package com.ixvonix.lib;

import java.io.IOException;
import java.io.InputStream;

import org.jetbrains.annotations.NotNull;

// Reports a large available() until the source reaches end of stream.
public final class LimitedInputStream extends InputStream {
    /**
     * Only end of stream changes it, to 0, and nothing raises it again.
     */
    public int remainingBytes;
    @NotNull
    public final InputStream source;

    public LimitedInputStream(@NotNull InputStream source) {

        this.source = source;
        final int limit = 1024 * 1024 * 1024;
        this.remainingBytes = limit;
    }

    @Override
    public int available() {
        return this.remainingBytes;
    }

    @Override
    public void close() throws IOException {
        this.source.close();
    }

    @Override
    public int read() throws IOException {
        final int result = this.source.read();
        if (result == -1) {
            this.remainingBytes = 0;
        }
        return result;
    }

    @Override
    public long skip(long n) throws IOException {
        // Skipping to the end leaves the count as it is; only a read returning -1 zeroes it.
        return this.source.skip(n);
    }

    @Override
    public int read(@NotNull byte[] b) throws IOException {
        final int result = this.source.read(b);
        if (result == -1) {
            this.remainingBytes = 0;
        }
        return result;
    }

    @Override
    public int read(@NotNull byte[] b, int off, int len) throws IOException {
        int result = this.source.read(b, off, len);
        if (result == -1) {
            this.remainingBytes = 0;
        }
        return result;
    }
}
