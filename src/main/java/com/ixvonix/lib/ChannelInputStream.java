package com.ixvonix.lib;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.SeekableByteChannel;

/**
 * Reads at most `remaining` bytes from the channel's current position. close() leaves the channel
 * open.
 */
public final class ChannelInputStream extends InputStream {
    public final SeekableByteChannel channel;
    public final ByteBuffer buffer;
    public long remaining;

    @Override
    public final void close() {
    }

    public ChannelInputStream(SeekableByteChannel seekableByteChannel, long j) {
        this.channel = seekableByteChannel;
        this.remaining = j;
        // The buffer size is min(remaining, 8192), and 8192 is also used for zero or negative
        // lengths. For example, 100 gives 100 bytes and 1 MB gives 8192.
        this.buffer = ByteBuffer.allocate((j >= 8192 || j <= 0) ? 8192 : (int) j);
    }

    @Override
    public final int read() throws IOException {
        if (this.remaining <= 0) {
            return -1;
        }
        // remaining drops before the read, even if the channel then reports end of stream.
        this.remaining--;
        ((Buffer) this.buffer).rewind().limit(1);
        int read = this.channel.read(this.buffer);
        ((Buffer) this.buffer).flip();
        if (read < 0) {
            return read;
        }
        return this.buffer.get() & 255;
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        if (i2 == 0) {
            return 0;
        }
        if (this.remaining <= 0) {
            return -1;
        }
        if (((long) i2) > this.remaining) {
            // Requests are capped at remaining: asking for 500 with 120 left reads at most 120.
            i2 = (int) this.remaining;
        }
        ByteBuffer byteBuffer = this.buffer;
        if (i2 <= byteBuffer.capacity()) {
            ((Buffer) byteBuffer).rewind().limit(i2);
            int read = this.channel.read(this.buffer);
            ((Buffer) this.buffer).flip();
            byteBuffer = this.buffer;
            i2 = read;
        } else {
            // Requests larger than the shared buffer get a one-off buffer of the exact size.
            byteBuffer = ByteBuffer.allocate(i2);
            i2 = this.channel.read(byteBuffer);
            ((Buffer) byteBuffer).flip();
        }
        // A negative count, meaning end of stream, is returned as is and leaves remaining
        // unchanged. A short read subtracts only what arrived.
        if (i2 >= 0) {
            byteBuffer.get(bArr, i, i2);
            this.remaining -= (long) i2;
        }
        return i2;
    }
}
