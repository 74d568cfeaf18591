/*
 * A Runnable that carries one audio underrun report (buffer size, playback position, and time
 * since the last feed) captured at construction. When run, it hands the report to the dispatcher's
 * listener.
 */
package com.ixvonix.lib;

public final class AudioUnderrunTask implements Runnable {

    public final AudioRendererEventListener2.AudioRendererEventDispatcher eventDispatcher;
    public final int bufferSize;
    public final long positionMs;
    public final long elapsedSinceLastFeedMs;

    public AudioUnderrunTask(AudioRendererEventListener2.AudioRendererEventDispatcher eventDispatcher, int bufferSize, long positionMs, long elapsedSinceLastFeedMs) {
        this.eventDispatcher = eventDispatcher;
        this.bufferSize = bufferSize;
        this.positionMs = positionMs;
        this.elapsedSinceLastFeedMs = elapsedSinceLastFeedMs;
    }

    @Override
    public void run() {
        AudioRendererEventListener2.AudioRendererEventDispatcher dispatcher = this.eventDispatcher;
        // The listener is read when the task runs, not when it is built, so it is the dispatcher's
        // listener at that moment.
        AudioRendererEventListener2 listener = dispatcher.listener;
        int sdkInt = DeviceInfo.sdkInt;
        listener.onAudioUnderrun(this.bufferSize, this.positionMs, this.elapsedSinceLastFeedMs);
    }
}
