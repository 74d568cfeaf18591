/*
 * Base for decoders that turn each input buffer's bytes into a DecodeResult. decode hands the
 * backing array and limit to the subclass's decodeBytes, then stores the result in the output
 * buffer together with the input's time and timestamp.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

import java.nio.ByteBuffer;

public abstract class SimpleAudioDecoder extends SimpleDecoder<TimestampedTask, DecoderOutputBuffer, ParseException> implements MediaPlayer2 {
    public abstract DecodeResult decodeBytes(byte[] data, int length, boolean reset) throws ParseException;

    @Override
    public final void setPositionUs(long positionUs) {
    }

    public SimpleAudioDecoder() {
        // Uses two input buffers and two output buffers.
        super(new TimestampedTask[2], new DecoderOutputBuffer[2]);
        // Checks that every input buffer is still free before sizing them.
        Assertions2.checkState(this.availableInputBufferCount == this.availableInputBuffers.length);
        Buffer2[] inputBuffers = this.availableInputBuffers;
        for (Buffer2 inputBuffer : inputBuffers) {
            // Every input buffer starts with room for at least 1024 bytes.
            inputBuffer.ensureCapacity(1024);
        }
    }

    @Override
    @Nullable
    public final ParseException decode(Buffer2 inputBuffer, TimedTask outputBuffer, boolean reset) {
        TimestampedTask input = (TimestampedTask) inputBuffer;
        DecoderOutputBuffer output = (DecoderOutputBuffer) outputBuffer;
        try {
            ByteBuffer byteBuffer = input.data;
            // Throws NullPointerException if the input has no data buffer.
            byteBuffer.getClass();
            // Bytes from index 0 up to the limit are passed, so the data must sit at the start of
            // an array-backed buffer.
            DecodeResult result = decodeBytes(byteBuffer.array(), byteBuffer.limit(), reset);
            output.setContent(input.timeUs, result, input.timestamp);
            // Clears the highest bit of the flags and keeps the others.
            output.flags &= Integer.MAX_VALUE;
            return null;
        } catch (ParseException exception) {
            // Parse failures are returned rather than thrown, and a null return means success.
            return exception;
        }
    }
}
