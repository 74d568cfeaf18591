package com.ixvonix.lib;

/**
 * Branch filter decoding 4-byte aligned words; processedBytes carries the stream position across
 * calls so displacements stay correct over buffer boundaries.
 */
public final class PowerPcBranchDecoder implements BranchFilter {

    /**
     * Bytes consumed by earlier calls; a fresh instance treats its first buffer as stream position
     * 0.
     */
    public int processedBytes = 0;

    @Override
    public int encode(int unprocessedOffset, byte[] globalBuf, int bufLength) {
        int limit = unprocessedOffset + bufLength;
        // Keeps pos + 3 inside the range, so a trailing partial word of fewer than 4 bytes is left
        // for the next call.
        limit -= 4; // Edge guard.
        int pos;
        for (pos = unprocessedOffset; pos <= limit; pos += 4) {
            byte b1 = globalBuf[pos];
            // Branch-with-link instruction: its stored target is turned back into a relative displacement.
            if ((b1 & 0xFC) == 0x48) {
                byte last = globalBuf[pos + 3];
                // Only words whose low two bits are 01 are converted; the low two bits are
                // preserved when writing back.
                if ((last & 0x03) == 0x01) {
                    // off32 holds the 26-bit displacement field with its two low flag bits
                    // cleared.
                    int off32 = ((b1 & 0x03) << 24)
                            | ((globalBuf[pos + 1] & 0xFF) << 16)
                            | ((globalBuf[pos + 2] & 0xFF) << 8)
                            | (last & 0xFC);
                    // Subtracts the word's absolute stream position, e.g. processedBytes 4096 and
                    // pos 8 past the offset gives 4104.
                    off32 -= processedBytes + pos - unprocessedOffset;
                    // Masking with 0x03 keeps the 0x48 prefix intact and drops any bits above the
                    // 26-bit field.
                    globalBuf[pos] = (byte) (0x48 | ((off32 >>> 24) & 0x03));
                    globalBuf[pos + 1] = (byte) (off32 >>> 16);
                    globalBuf[pos + 2] = (byte) (off32 >>> 8);
                    globalBuf[pos + 3] = (byte) (off32 | (globalBuf[pos + 3] & 0x03));
                }
            }
        }
        // Returns the count of bytes covered by whole steps, which may be less than bufLength; the
        // rest must be passed again.
        pos -= unprocessedOffset;
        processedBytes += pos;
        return pos;
    }
}
