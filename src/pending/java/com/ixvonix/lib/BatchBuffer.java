package com.ixvonix.lib;

import java.nio.ByteBuffer;

/**
 * Concatenates several samples into one buffer, capped at maxBatchSize units (32 by default) and
 * 3072000 bytes.
 */
public final class BatchBuffer extends Buffer2 {

    /**
     * The timestamp of the last appended sample.
     */
    public long lastTimestamp;

    /**
     * The number of units currently in the buffer.
     */
    public int batchSize;

    /**
     * The maximum number of units in the buffer.
     */
    public int maxBatchSize;

    public BatchBuffer() {
        super(2);
        maxBatchSize = 32;
    }

    @Override
    public final void clear() {
        super.clear();
        batchSize = 0;
    }

    /**
     * Appends {@code sampleBuffer}'s data to the buffer, if possible.
     *
     * <p>It is not possible to append:
     *
     * <ul>
     *   <li>If the buffer already holds {@link #maxBatchSize} units
     *   <li>If the decode-only state of {@code sampleBuffer} differs from this buffer's
     *   <li>If the combined data would exceed 3072000 bytes
     * </ul>
     *
     * @param sampleBuffer The sample {@link Buffer2} to append.
     * @return Whether the units were successfully appended.
     */
    public final boolean append(
            Buffer2 sampleBuffer) {
        // Samples carrying any of these flags must not be appended.
        Assertions2.checkState(!sampleBuffer.hasFlag(1073741824));
        Assertions2.checkState(!sampleBuffer.hasFlag(268435456));
        Assertions2.checkState(!sampleBuffer.hasFlag(4));
        boolean canAppend = true;
        // The first sample is always accepted. The limits apply only once the batch already holds
        // data.
        if (batchSize > 0) {
            // Don't drain more than batch size frames.
            if (batchSize >= maxBatchSize) {
                canAppend = false;
            } else if (sampleBuffer.isDecodeOnly() != isDecodeOnly()) {
                canAppend = false;
            } else {
                // Check size limit
                ByteBuffer batchBuffer = sampleBuffer.data;
                // For example, with 3071000 bytes already written, a 2000-byte sample would reach
                // 3073000 and is refused.
                if (batchBuffer != null
                        && data != null
                        && (data.position() + batchBuffer.remaining()) > 3072000) {
                    canAppend = false;
                }
            }
        }
        if (!canAppend) {
            return false;
        }

        // The first sample's timestamp and key-frame flag carry over to the batch.
        if (batchSize++ == 0) {
            timeUs = sampleBuffer.timeUs;
            if (sampleBuffer.hasFlag(1)) {
                flags = 1;
            }
        }
        if (sampleBuffer.isDecodeOnly()) {
            // Overwrites all flags, including the key-frame flag set just above.
            flags = Integer.MIN_VALUE;
        }

        // Append the data to the buffer.
        ByteBuffer batchBuffer = sampleBuffer.data;
        if (batchBuffer != null) {
            // Makes room for the remaining bytes before they are copied.
            ensureSpaceForWrite(batchBuffer.remaining());
            data.put(batchBuffer);
        }

        // Tracks the newest sample, while timeUs keeps the first.
        lastTimestamp = sampleBuffer.timeUs;
        return true;
    }
}
