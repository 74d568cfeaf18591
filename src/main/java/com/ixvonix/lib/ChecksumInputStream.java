/*
 * Wraps another stream, passing every byte read into a CRC32 and counting down from the declared
 * data length. After each read, once the count has reached zero or below, the CRC is compared with
 * the expected value and a mismatch raises IOException. The standard read overloads go through
 * readByte and readBytes, skip reads through readByte, and close closes the wrapped stream.
 */
package com.ixvonix.lib;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

public final class ChecksumInputStream extends InputStream {

    public final InputStream input;
    public final Checksum checksum;
    public final long expectedChecksum;
    /**
     * Bytes still expected; readBytes does not cap reads at this count, so it can go negative, and
     * verification stays active for any value of zero or below.
     */
    public long remaining;

    public ChecksumInputStream(InputStream input, long dataLength, long expectedChecksum) {
        super();
        this.checksum = new CRC32();
        this.input = input;
        this.expectedChecksum = expectedChecksum;
        this.remaining = dataLength;
    }

    public void verifyChecksum() throws IOException {
        // Once all expected bytes have been consumed, the computed checksum must match.
        if (remaining <= 0L && expectedChecksum != checksum.getValue()) {
            throw new IOException("Checksum verification failed");
        }
    }

    /**
     * Once the expected length is used up, returns -1 without reading further. On end of stream
     * (-1) the CRC and count are left unchanged, but the check still runs.
     */
    public int readByte() throws IOException {
        if (remaining <= 0L) {
            return -1;
        }
        int b = input.read();
        if (b >= 0) {
            checksum.update(b);
            remaining--;
        }
        verifyChecksum();
        return b;
    }

    public int readBytes(byte[] b, int offset, int length) throws IOException {
        // A zero-length request returns at once without reading or checking.
        if (length == 0) {
            return 0;
        }
        int read = input.read(b, offset, length);
        if (read >= 0) {
            checksum.update(b, offset, read);
            remaining -= read;
        }
        verifyChecksum();
        return read;
    }

    @Override
    public int read(byte[] b) throws IOException {
        return readBytes(b, 0, b.length);
    }

    @Override
    public int read(byte[] b, int offset, int length) throws IOException {
        return readBytes(b, offset, length);
    }

    @Override
    public int read() throws IOException {
        return readByte();
    }

    @Override
    public long skip(long n) throws IOException {
        return skipSingleByte(n);
    }

    // Skips at most one byte, whatever count is requested.
    public long skipSingleByte(long n) throws IOException {
        // Goes through readByte so the skipped byte still enters the CRC and count; skip(100)
        // therefore returns 1, or 0 at the end.
        return readByte() >= 0 ? 1L : 0L;
    }

    @Override
    public void close() throws IOException {
        closeInput();
    }

    public void closeInput() throws IOException {
        input.close();
    }
}
