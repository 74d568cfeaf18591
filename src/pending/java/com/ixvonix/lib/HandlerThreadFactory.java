/*
 * Provides a new, not yet started HandlerThread on each get call, named with the ExoPlayer
 * queueing prefix followed by the queueId given at construction.
 */
package com.ixvonix.lib;

import android.os.HandlerThread;

public final class HandlerThreadFactory implements Provider {
    public final int queueId;

    public HandlerThreadFactory(int i) {
        this.queueId = i;
    }

    @Override
    public final Object get() {
        return new HandlerThread(ThreadNames.numbered(this.queueId, "ExoPlayer:MediaCodecQueueingThread:"));
    }
}
