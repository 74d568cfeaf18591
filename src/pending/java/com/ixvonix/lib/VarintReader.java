/*
 * Reads one variable-length integer of 1 to 8 bytes from an ExtractorInput. The highest set bit of
 * the first byte gives the total length: 0x80 means 1 byte and 0x01 means 8. The rest of the bytes
 * follow in big-endian order. readState remembers that the first byte was already read, so if
 * reading the remaining bytes throws, the next call resumes without reading the first byte again.
 */
package com.ixvonix.lib;

import java.io.IOException;

public final class VarintReader {
    /**
     * Index i holds the bit that marks a length of i + 1 bytes, checked from the highest bit down.
     */
    public static final long[] VARINT_MASKS = {128, 64, 32, 16, 8, 4, 2, 1};
    public final byte[] buffer;
    public int readState;
    public int varintLength;

    public VarintReader() {
        this.buffer = new byte[8];
    }

    /**
     * Example: bytes 0x40 0x05 with length 2 give 0x4005 = 16389 raw; with removeMask the 0x40
     * length bit is cleared first, giving 5.
     */
    public static long decodeVarint(byte[] buffer, int varintLength, boolean removeMask) {
        long value = buffer[0] & 0xFFL;
        if (removeMask) {
            value &= ~VARINT_MASKS[varintLength - 1];
        }
        for (int i = 1; i < varintLength; i++) {
            value = (value << 8) | (buffer[i] & 0xFFL);
        }
        return value;
    }

    public final long readVarint(ExtractorInput input, boolean allowEndOfStream, boolean removeMask, int maxSize) throws IOException {
        if (this.readState == 0) {
            // When no byte is available and end of stream is allowed, readFully returns false and
            // the method returns -1.
            if (!input.readFully(this.buffer, 0, 1, allowEndOfStream)) {
                return -1;
            }
            int firstByte = this.buffer[0] & 0xFF;
            int varintLength = -1;
            for (int i = 0; i < VARINT_MASKS.length; i++) {
                if ((firstByte & VARINT_MASKS[i]) != 0) {
                    varintLength = i + 1;
                    break;
                }
            }
            this.varintLength = varintLength;
            // A zero first byte has no marker bit, so no length can be found.
            if (this.varintLength == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            this.readState = 1;
        }
        // Returns -2 for an over-long varint and resets the state so the next call starts fresh;
        // the remaining bytes are left unread.
        if (this.varintLength > maxSize) {
            this.readState = 0;
            return -2;
        }
        if (this.varintLength != 1) {
            input.readFully(this.buffer, 1, this.varintLength - 1, false);
        }
        // The reset comes before decoding, so the next call reads a new first byte.
        this.readState = 0;
        return decodeVarint(this.buffer, this.varintLength, removeMask);
    }
}
