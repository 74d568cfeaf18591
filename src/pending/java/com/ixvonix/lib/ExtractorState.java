/*
 * Mutable state for reading a sample stream. It holds a scratch reader, a timestamp clock, three
 * timestamps and three flags, all public. Only writeSilence changes anything here.
 */
package com.ixvonix.lib;

public final class ExtractorState {
    public final int bufferSize;
    public final TimestampClock clock;
    public boolean discardSamples;
    public long firstSampleUs;
    public long lastSampleUs;
    public long maxTimestampUs;
    public final ByteReader scratch;
    public boolean seenHeader;
    public boolean seenKeyframe;

    public ExtractorState() {
        this.bufferSize = 112800;
        this.clock = new TimestampClock(0L);
        // All three timestamps start at the same value, Long.MIN_VALUE + 1.
        this.firstSampleUs = -9223372036854775807L;
        this.lastSampleUs = -9223372036854775807L;
        this.maxTimestampUs = -9223372036854775807L;
        this.scratch = new ByteReader();
    }

    /**
     * Points the scratch reader at the shared empty array, marks seenKeyframe, and rewinds the
     * input's peek position to 0.
     */
    public final void writeSilence(PeekableInput input) {
        byte[] bytes = MediaUtil.EMPTY_BYTE_ARRAY;
        // The length passed is 0, so the reader holds no readable bytes afterwards.
        this.scratch.reset(bytes, bytes.length);
        this.seenKeyframe = true;
        input.peekPosition = 0;
    }
}
