/*
 * Runnable that holds a dropped-frame count and a frame time in nanoseconds, fixed at
 * construction, and on run passes both to the dispatcher's listener through onDroppedFrames.
 */
package com.ixvonix.lib;

public final class DroppedFramesNotifier implements Runnable {
    public final VideoEventListener.Dispatcher listener;
    public final int droppedFrames;
    public final long frameTimeNanos;

    public DroppedFramesNotifier(int framesDropped, long frameTimeNanos, VideoEventListener.Dispatcher listener) {
        this.listener = listener;
        this.droppedFrames = framesDropped;
        this.frameTimeNanos = frameTimeNanos;
    }

    @Override
    public final void run() {
        VideoEventListener.Dispatcher dispatcher = this.listener;
        int i = this.droppedFrames;
        long j = this.frameTimeNanos;
        dispatcher.listener.onDroppedFrames(i, j);
    }
}
