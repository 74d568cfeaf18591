/*
 * Packages a video decoder initialization report as a Runnable, so it can run later, passing name,
 * timestamp and duration to the dispatcher's listener.
 */
package com.ixvonix.lib;

public final class VideoDecoderInitializedRunnable implements Runnable {
    public final VideoDecoderListener.Dispatcher dispatcher;
    public final String decoderName;
    public final long timestampMs;
    public final long durationMs;

    public VideoDecoderInitializedRunnable(final VideoDecoderListener.Dispatcher dispatcher, final String decoderName, final long timestampMs, final long durationMs) {
        this.dispatcher = dispatcher;
        this.decoderName = decoderName;
        this.timestampMs = timestampMs;
        this.durationMs = durationMs;
    }

    @Override
    public final void run() {
        // The listener is read from the dispatcher when run executes, not when this object is
        // built.
        this.dispatcher.listener.onVideoDecoderInitialized(this.decoderName, this.timestampMs, this.durationMs);
    }
}
