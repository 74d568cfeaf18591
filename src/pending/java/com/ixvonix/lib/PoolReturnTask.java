package com.ixvonix.lib;

public final class PoolReturnTask extends DecodedOutputBuffer {
    public final SimpleAudioDecoder pool;

    public PoolReturnTask(SimpleAudioDecoder simpleAudioDecoder) {
        this.pool = simpleAudioDecoder;
    }

    @Override
    public final void release() {
        SimpleDecoderBase decoder = this.pool;
        synchronized (decoder.lock) {
            // Cleared before rejoining the pool, so a reused buffer carries nothing over.
            this.flags = 0;
            this.data = null;
            // Assumes a free slot; more releases than the array holds would overrun the index.
            decoder.availableOutputBuffers[decoder.availableOutputBufferCount++] = this;
            // wake the decoding thread when there is input waiting and an output buffer is free
            if (!decoder.queuedInputBuffers.isEmpty() && decoder.availableOutputBufferCount > 0) {
                decoder.lock.notify();
            }
        }
    }
}
