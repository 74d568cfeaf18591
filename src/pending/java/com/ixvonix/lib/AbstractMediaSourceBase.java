/*
 * Tracks the callers of a media source and drives its lifecycle. The first prepareSource binds the
 * source to the calling thread's looper and starts prepareSourceInternal. Later callers get the
 * current timeline at once, and releasing the last caller resets all state and calls
 * releaseSourceInternal. Callers also move in and out of an enabled set, and onEnabled and
 * onDisabled fire only when that set turns non-empty or empty. Subclasses publish timelines
 * through refreshSource.
 */
package com.ixvonix.lib;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base class for {@link MediaSource2}s
 */
public abstract class AbstractMediaSourceBase implements MediaSource2 {

    /**
     * Every caller that has prepared and not yet released; while it is empty the source counts as
     * unprepared.
     */
    public final ArrayList<MediaSource2.MediaSourceCaller> callbacks;
    /**
     * Subset of callers currently enabled; as a set, enabling the same caller twice keeps one
     * entry.
     */
    public final HashSet<MediaSource2.MediaSourceCaller> enabledCallbacks;
    public final MediaSourceEventListener.EventDispatcher eventDispatcher;
    public final com.google.android.exoplayer2.drm.e.a drmEventDispatcher;

    /**
     * Looper of the thread that first prepared the source; null before that and again after the
     * last release.
     */
    @Nullable public Looper looper;
    @Nullable public Timeline2 timeline;

    /**
     * Overwritten on every prepareSource call, so the latest caller's id wins; cleared on final
     * release.
     */
    @Nullable public PlayerId playerId;

    public AbstractMediaSourceBase() {
        callbacks = new ArrayList<>(1);
        enabledCallbacks = new HashSet<>(1);
        eventDispatcher = new MediaSourceEventListener.EventDispatcher(new CopyOnWriteArrayList<>(), 0, null);
        drmEventDispatcher = new com.google.android.exoplayer2.drm.e.a();
    }

    @Override
    public final void prepareSource(MediaSource2.MediaSourceCaller caller, @Nullable PlacementCallback mediaTransferListener, PlayerId playerId) {
        Looper myLooper = Looper.myLooper();
        Looper looper = this.looper;
        // Later preparations must come from the same looper; a second caller on another thread
        // fails this check.
        Assertions2.checkArgument(looper == null || looper == myLooper);
        this.playerId = playerId;
        Timeline2 timeline = this.timeline;
        callbacks.add(caller);
        // First caller: it is put in the enabled set directly, without onEnabled, and the subclass
        // starts preparing.
        if (this.looper == null) {
            this.looper = myLooper;
            enabledCallbacks.add(caller);
            prepareSourceInternal(mediaTransferListener);
        } else if (timeline != null) {
            enable(caller);
            caller.onSourceInfoRefreshed(this, timeline);
        }
    }

    @Override
    public final void addEventListener(Handler handler, MediaSourceEventListener eventListener) {
        MediaSourceEventListener.EventDispatcher eventDispatcher = this.eventDispatcher;
        eventDispatcher.getClass();
        eventDispatcher.listenerAndHandlers.add(new MediaSourceEventListener.EventDispatcher.ListenerAndHandler(handler, eventListener));
    }

    @Override
    public final void disable(MediaSource2.MediaSourceCaller caller) {
        // Remembers whether any caller was enabled before, so onDisabled fires only on a non-empty
        // to empty change; removing from an already empty set does nothing.
        boolean isDisabled = !enabledCallbacks.isEmpty();
        enabledCallbacks.remove(caller);
        if (isDisabled && enabledCallbacks.isEmpty()) {
            onDisabled();
        }
    }

    @Override
    public final void enable(MediaSource2.MediaSourceCaller caller) {
        // Throws NullPointerException if the source was never prepared, since looper is still
        // null.
        looper.getClass();
        // onEnabled runs only when the set was empty before this add.
        boolean isEnabled = enabledCallbacks.isEmpty();
        enabledCallbacks.add(caller);
        if (isEnabled) {
            onEnabled();
        }
    }

    @Override
    public final void releaseSource(MediaSource2.MediaSourceCaller caller) {
        callbacks.remove(caller);
        // The last release clears enabled callers directly and skips disable, so onDisabled is not
        // called on this path.
        if (callbacks.isEmpty()) {
            looper = null;
            timeline = null;
            playerId = null;
            enabledCallbacks.clear();
            releaseSourceInternal();
            return;
        }
        // Other callers remain, so this one is only disabled, which still fires onDisabled if it
        // was the last enabled caller.
        disable(caller);
    }

    @Override
    public final void addDrmEventListener(Handler handler, com.google.android.exoplayer2.drm.e eventListener) {
        com.google.android.exoplayer2.drm.e.a drmEventDispatcher = this.drmEventDispatcher;
        drmEventDispatcher.getClass();
        drmEventDispatcher.c.add(new com.google.android.exoplayer2.drm.e.a.a_2(handler, eventListener));
    }

    @Override
    public final void removeDrmEventListener(com.google.android.exoplayer2.drm.e eventListener) {
        com.google.android.exoplayer2.drm.e.a drmEventDispatcher = this.drmEventDispatcher;
        Iterator<com.google.android.exoplayer2.drm.e.a.a_2> it = drmEventDispatcher.c.iterator();
        while (it.hasNext()) {
            com.google.android.exoplayer2.drm.e.a.a_2 eventDispatcher = it.next();
            if (eventDispatcher.b == eventListener) {
                drmEventDispatcher.c.remove(eventDispatcher);
            }
        }
    }

    @Override
    public final void removeEventListener(MediaSourceEventListener eventListener) {
        MediaSourceEventListener.EventDispatcher eventDispatcher = this.eventDispatcher;
        Iterator<MediaSourceEventListener.EventDispatcher.ListenerAndHandler> it = eventDispatcher.listenerAndHandlers.iterator();
        while (it.hasNext()) {
            MediaSourceEventListener.EventDispatcher.ListenerAndHandler listenerAndHandler = it.next();
            // Matches by reference, so every registration of this listener object is removed,
            // whatever handler it used.
            if (listenerAndHandler.listener == eventListener) {
                eventDispatcher.listenerAndHandlers.remove(listenerAndHandler);
            }
        }
    }

    /**
     * Method to be called by subclasses when the timeline for this source has been updated.
     */
    public final void refreshSource(Timeline2 timeline) {
        // Stored first so callers preparing later receive it in prepareSource, then every current
        // caller is notified, enabled or not.
        this.timeline = timeline;
        Iterator<MediaSource2.MediaSourceCaller> it = callbacks.iterator();
        while (it.hasNext()) {
            MediaSource2.MediaSourceCaller caller = it.next();
            caller.onSourceInfoRefreshed(this, timeline);
        }
    }

    public abstract void prepareSourceInternal(@Nullable PlacementCallback mediaTransferListener);

    public abstract void releaseSourceInternal();

    /**
     * Hook fired when the enabled set goes from empty to non-empty; does nothing by default.
     */
    public void onEnabled() {
    }

    /**
     * Hook fired when the enabled set becomes empty while other callers remain; does nothing by
     * default.
     */
    public void onDisabled() {
    }
}
