/*
 * Exposes up to size bytes of a SeekableByteChannel as an InputStream, counting remaining down as
 * bytes are delivered and reporting -1 once it reaches zero. Reads that fit in the shared buffer
 * reuse it, and longer reads allocate a one-off buffer of the requested length. close() leaves the
 * channel open.
 */
package com.ixvonix.lib;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.SeekableByteChannel;

public final class ChannelInputStream extends InputStream {
    public final SeekableByteChannel channel;
    public final ByteBuffer buffer;
    public long remaining;

    @Override
    public final void close() {
    }

    public ChannelInputStream(SeekableByteChannel channel, long size) {
        this.channel = channel;
        this.remaining = size;
        // Capacity is min(size, 8192), and 8192 is also used when size is zero or negative: size
        // 100 gives a 100-byte buffer, size 20000 gives 8192.
        this.buffer = ByteBuffer.allocate((size >= 8192 || size <= 0) ? 8192 : (int) size);
    }

    @Override
    public final int read() throws IOException {
        if (this.remaining <= 0) {
            return -1;
        }
        this.remaining--;
        ((Buffer) this.buffer).rewind().limit(1);
        int read = this.channel.read(this.buffer);
        ((Buffer) this.buffer).flip();
        if (read < 0) {
            return read;
        }
        // Masking turns the signed byte into 0 to 255, so a data byte is never confused with -1.
        return this.buffer.get() & 255;
    }

    @Override
    public final int read(byte[] dest, int offset, int length) throws IOException {
        if (length == 0) {
            return 0;
        }
        if (this.remaining <= 0) {
            return -1;
        }
        // Requests are capped at what is left: with remaining 10 and length 500, only 10 bytes are
        // asked for.
        if (((long) length) > this.remaining) {
            length = (int) this.remaining;
        }
        ByteBuffer byteBuffer = this.buffer;
        if (length <= byteBuffer.capacity()) {
            ((Buffer) byteBuffer).rewind().limit(length);
            int read = this.channel.read(this.buffer);
            ((Buffer) this.buffer).flip();
            byteBuffer = this.buffer;
            length = read;
        } else {
            byteBuffer = ByteBuffer.allocate(length);
            length = this.channel.read(byteBuffer);
            ((Buffer) byteBuffer).flip();
        }
        // The channel may return fewer bytes than asked, and only that count is copied and
        // subtracted. A negative end-of-channel result is returned without touching dest.
        if (length >= 0) {
            byteBuffer.get(dest, offset, length);
            this.remaining -= (long) length;
        }
        return length;
    }
}
