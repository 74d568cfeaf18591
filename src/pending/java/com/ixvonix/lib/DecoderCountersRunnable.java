/*
 * Runnable that hands a video dispatcher and its decoder counters to one of two static
 * EventDispatcher methods, picked by kind: 0 calls i, and any other value calls f.
 */
package com.ixvonix.lib;

import io.bidmachine.media3.exoplayer.DecoderCounters;
import io.bidmachine.media3.exoplayer.video.VideoRendererEventListener;

public final class DecoderCountersRunnable implements Runnable {
    public final int kind;
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters counters;

    public DecoderCountersRunnable(VideoRendererEventListener.EventDispatcher dispatcher, DecoderCounters counters, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.counters = counters;
    }

    @Override
    public final void run() {
        // The fields are final, so one instance makes the same call every time it runs.
        switch (kind) {
            case 0:
                VideoRendererEventListener.EventDispatcher.i(dispatcher, counters);
                return;
            default:
                VideoRendererEventListener.EventDispatcher.f(dispatcher, counters);
                return;
        }
    }
}
