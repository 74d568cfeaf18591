/*
 * Gathers bytes for one numbered stream behind a fixed three-byte prefix. select arms it only when
 * the stream matches id; append then copies bytes in at the write position bytesPending; consume
 * subtracts a count, disarms it and marks it suspended.
 */
package com.ixvonix.lib;

import java.util.Arrays;
import com.google.common.base.Preconditions;

public final class ByteRecorder {

    public final int id;
    public byte[] buffer = new byte[131];
    public boolean suspended;
    public int bytesPending;
    public boolean active;

    public ByteRecorder(final int id) {
        this.id = id;
        // The buffer starts with the bytes 0x00 0x00 0x01.
        buffer[2] = 1;
    }

    public final void reset() {
        active = false;
        suspended = false;
    }

    public final void select(int stream) {
        Preconditions.checkState(!active);
        active = stream == id;
        if (active) {
            // Index 3 sits just past the prefix set in the constructor, so that prefix is kept.
            bytesPending = 3;
            suspended = false;
        }
    }

    public final boolean consume(int bytes) {
        if (!active) {
            return false;
        }
        bytesPending -= bytes;
        active = false;
        suspended = true;
        return true;
    }

    public final void append(final byte[] buffer, int offset, int length) {
        if (!active) {
            return;
        }
        int bytesToWrite = length - offset;
        if (this.buffer.length < bytesPending + bytesToWrite) {
            // Grows to twice the needed size, e.g. 128 bytes held plus 10 new needs 138, over 131,
            // so the buffer becomes 276.
            this.buffer = Arrays.copyOf(this.buffer, (bytesPending + bytesToWrite) * 2);
        }
        System.arraycopy(buffer, offset, this.buffer, bytesPending, bytesToWrite);
        bytesPending += bytesToWrite;
    }
}
