/*
 * Reorders or drops channels of audio made of 2-byte samples. A pending channel map is checked
 * against the input format in onConfigure. It becomes the active map on flush. queueInput then
 * copies each output channel's sample from its mapped input channel. Reset clears both maps.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

import java.nio.ByteBuffer;
import java.util.Objects;

public final class ChannelMappingProcessor extends BaseAudioProcessor {
    @Nullable
    public int[] pendingChannelMap;
    @Nullable
    public int[] activeChannelMap;

    @Override
    public final AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat inputFormat) throws AudioProcessor.UnhandledAudioFormatException {
        int[] channelMap = this.pendingChannelMap;
        // Without a map, the processor reports NOT_SET and stays inactive.
        if (channelMap == null) {
            return AudioProcessor.AudioFormat.NOT_SET;
        }
        // Encoding 2 is the only one accepted, and queueInput reads its samples as 2-byte shorts;
        // any other encoding throws.
        if (inputFormat.encoding == 2) {
            // The processor is active when the channel count changes or any entry is not the
            // identity: map {1,0} on stereo swaps channels and is active, while {0,1} returns
            // NOT_SET.
            boolean z = inputFormat.channelCount != channelMap.length;
            int i = 0;
            while (i < channelMap.length) {
                int i2 = channelMap[i];
                // Each entry must name an existing input channel; {0,2} on stereo input throws.
                if (i2 < inputFormat.channelCount) {
                    z |= i2 != i;
                    i++;
                } else {
                    throw new AudioProcessor.UnhandledAudioFormatException(inputFormat);
                }
            }
            return z ? new AudioProcessor.AudioFormat(inputFormat.sampleRate, channelMap.length, 2) : AudioProcessor.AudioFormat.NOT_SET;
        }
        throw new AudioProcessor.UnhandledAudioFormatException(inputFormat);
    }

    @Override
    public final void onFlush() {
        // The map checked by onConfigure only takes effect here, so queueInput uses the map from
        // the last flush.
        this.activeChannelMap = this.pendingChannelMap;
    }

    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        int[] channelMap = this.activeChannelMap;
        Objects.requireNonNull(channelMap);
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        // Size is frame count times output frame size: 40 bytes of stereo input (4 bytes per
        // frame, 10 frames) with a one-entry map gives 20 bytes.
        ByteBuffer output = replaceOutputBuffer(((limit - position) / inputAudioFormat.bytesPerFrame) * this.outputAudioFormat.bytesPerFrame);
        while (position < limit) {
            for (int i : channelMap) {
                // Absolute reads leave the input position alone; channel i's sample starts i*2
                // bytes into the frame.
                output.putShort(byteBuffer.getShort(position + (i * 2)));
            }
            position += inputAudioFormat.bytesPerFrame;
        }
        // Marks the whole input as consumed.
        byteBuffer.position(limit);
        // The flip makes the written samples readable from the start.
        output.flip();
    }

    @Override
    public final void onReset() {
        this.pendingChannelMap = null;
        this.activeChannelMap = null;
    }
}
