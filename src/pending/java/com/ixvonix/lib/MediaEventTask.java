/*
 * Replays one media load event on a Runnable. It keeps the dispatcher, listener, load info and
 * media data it was built with and passes all four to one of two static EventDispatcher methods,
 * chosen by eventType.
 */
package com.ixvonix.lib;

import io.bidmachine.media3.exoplayer.source.LoadEventInfo;
import io.bidmachine.media3.exoplayer.source.MediaLoadData;
import io.bidmachine.media3.exoplayer.source.MediaSourceEventListener;

public final class MediaEventTask implements Runnable {
    public final int eventType;
    public final MediaSourceEventListener.EventDispatcher dispatcher;
    public final MediaSourceEventListener listener;
    public final LoadEventInfo loadInfo;
    public final MediaLoadData mediaData;

    /**
     * No argument is checked here, so null values reach the dispatcher method as given.
     */
    public MediaEventTask(MediaSourceEventListener.EventDispatcher dispatcher, MediaSourceEventListener listener,
            LoadEventInfo loadInfo, MediaLoadData mediaData, int eventType) {
        this.eventType = eventType;
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.loadInfo = loadInfo;
        this.mediaData = mediaData;
    }

    @Override
    public final void run() {
        // Only 0 selects f; every other value, negative ones included, selects c.
        switch (this.eventType) {
            case 0:
                MediaSourceEventListener.EventDispatcher.f(this.dispatcher, this.listener, this.loadInfo, this.mediaData);
                return;
            default:
                MediaSourceEventListener.EventDispatcher.c(this.dispatcher, this.listener, this.loadInfo, this.mediaData);
                return;
        }
    }
}
