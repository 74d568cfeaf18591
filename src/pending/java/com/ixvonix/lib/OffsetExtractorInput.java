/*
 * Shifts the reported position, peek position and length of a wrapped extractor input down by
 * startOffset, and shifts retry positions back up.
 */
package com.ixvonix.lib;

import io.bidmachine.media3.common.util.Assertions;
import io.bidmachine.media3.extractor.ExtractorInput;
import io.bidmachine.media3.extractor.ForwardingExtractorInput;

/**
 * A {@link ExtractorInput} wrapper that offsets the starting point in the wrapped {@link
 * ExtractorInput}.
 */
public final class OffsetExtractorInput extends ForwardingExtractorInput {

    private final long startOffset;

    public OffsetExtractorInput(ExtractorInput input, long startOffset) {
        super(input);
        // The wrapped input must already be at or past startOffset. At position 100 with offset
        // 40, getPosition reports 60, and setRetryPosition(60) maps back to 100.
        Assertions.checkArgument(input.getPosition() >= startOffset);
        this.startOffset = startOffset;
    }

    @Override
    public long getLength() {
        return super.getLength() - startOffset;
    }

    @Override
    public long getPeekPosition() {
        return super.getPeekPosition() - startOffset;
    }

    @Override
    public long getPosition() {
        return super.getPosition() - startOffset;
    }

    @Override
    public <E extends Throwable> void setRetryPosition(long position, E e) throws E {
        super.setRetryPosition(position + startOffset, e);
    }
}
