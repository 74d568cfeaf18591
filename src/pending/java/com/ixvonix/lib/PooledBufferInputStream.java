package com.ixvonix.lib;

import java.io.IOException;
import java.io.InputStream;

/**
 * Returns the bytes from position up to limit in buffer first, then reads from delegate. While
 * buffered bytes remain, mark and reset do nothing.
 */
public final class PooledBufferInputStream extends InputStream {
    public final BufferHolder bufferPool;
    public final InputStream delegate;
    public byte[] buffer;
    public final int limit;
    public int position;

    /**
     * Creates a new PooledBufferInputStream that first returns the buffered data and then reads
     * from the delegate stream.
     *
     * @param bufferPool      The pool into which the byte array will be returned once the buffered data is
     *                        consumed or the stream is closed. If null, the byte array for the buffer is not
     *                        returned to a pool.
     * @param delegate        The input stream to read after the buffered data.
     * @param buffer          The byte array to use for holding buffered data.
     * @param position        the position of the first buffered byte.
     * @param limit           the position of the end of the buffered data.
     **/
    public PooledBufferInputStream(BufferHolder bufferPool, InputStream delegate, byte[] buffer, int position, int limit) {
        this.bufferPool = bufferPool;
        this.delegate = delegate;
        this.buffer = buffer;
        this.position = position;
        this.limit = limit;
    }


    /**
     * buffer is cleared before the array goes back to the pool, so repeated calls release it only
     * once.
     */
    public final void releaseBuffer() {
        if (buffer != null) {
            byte[] buf = buffer;
            buffer = null;
            if (bufferPool != null) {
                bufferPool.releaseBuffer(buf);
            }
        }
    }

    @Override
    public final int available() throws IOException {
        if (buffer != null) {
            return limit - position;
        } else {
            return delegate.available();
        }
    }

    @Override
    public final void close() throws IOException {
        releaseBuffer();
        delegate.close();
    }

    @Override
    public final void mark(int readlimit) {
        if (buffer == null) {
            delegate.mark(readlimit);
        }
    }

    /**
     * Stays false until the buffered bytes are used up, because mark and reset can't rewind across
     * the buffer.
     */
    @Override
    public final boolean markSupported() {
        return buffer == null && delegate.markSupported();
    }

    @Override
    public final int read() throws IOException {
        if (buffer != null) {
            int b = buffer[position++] & 0xFF;
            // The buffer is released as soon as its last byte is read, so later reads go to
            // delegate.
            if (position >= limit) {
                releaseBuffer();
            }
            return b;
        } else {
            return delegate.read();
        }
    }


    @Override
    public final int read(byte[] dst) throws IOException {
        return read(dst, 0, dst.length);
    }

    /**
     * Never mixes sources in one call. Example: with 3 bytes buffered and size 10, it returns 3
     * and the next call reads from delegate.
     */
    @Override
    public final int read(byte[] dst, int idx, int size) throws IOException {
        if (buffer != null) {
            int available = limit - position;
            if (size > available) {
                size = available;
            }
            System.arraycopy(buffer, position, dst, idx, size);
            position += size;
            if (position >= limit) {
                releaseBuffer();
            }
            return size;
        } else {
            return delegate.read(dst, idx, size);
        }
    }

    @Override
    public final void reset() throws IOException {
        if (buffer == null) {
            delegate.reset();
        }
    }

    /**
     * Example: with 5 buffered bytes and byteCount 8, it skips 5, releases the buffer, then asks
     * delegate to skip 3. An exact match releases the buffer, because the check is strict.
     */
    @Override
    public final long skip(long byteCount) throws IOException {
        long skipped = 0;

        if (buffer != null) {
            long available = limit - position;
            if (available > byteCount) {
                position += (int) byteCount;
                return byteCount;
            }
            skipped += available;
            releaseBuffer();
            byteCount -= available;
        }

        if (byteCount > 0) {
            skipped += delegate.skip(byteCount);
        }

        return skipped;
    }


}
