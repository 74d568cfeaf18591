package com.ixvonix.lib;

/**
 * The type arguments fix the decoder's input, output and exception types.
 */
public interface MediaPlayer2 extends MediaDecoder<TimestampedTask, DecoderOutput, ParseException> {

    /**
     * Sets the current position in microseconds.
     *
     * @param durationMicros The new position
     */
    void setPositionUs(long durationMicros);
}
