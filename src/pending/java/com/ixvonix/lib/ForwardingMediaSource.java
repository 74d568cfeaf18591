/*
 * Wraps one MediaSource2 and forwards the initial timeline, media item and single-window queries
 * to it. Period ids go through mapMediaPeriodId, which returns them unchanged unless a subclass
 * overrides it. The long and int mappings return their input as is. A timeline reported for the
 * wrapped source is handed to the subclass's onTimelineRefreshed.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

public abstract class ForwardingMediaSource extends m70 {
    public final MediaSource2 mediaSource;

    public ForwardingMediaSource(MediaSource2 mediaSource) {
        this.mediaSource = mediaSource;
    }

    @Override
    @Nullable
    public final Timeline2 getInitialTimeline() {
        return this.mediaSource.getInitialTimeline();
    }

    @Override
    public final MediaItem2 getMediaItem() {
        return this.mediaSource.getMediaItem();
    }

    @Override
    public final boolean isSingleWindow() {
        return this.mediaSource.isSingleWindow();
    }

    /**
     * The default mapping is the identity, and p returns whatever this gives, null included.
     */
    @Nullable
    public MediaSource2.MediaPeriodId mapMediaPeriodId(MediaSource2.MediaPeriodId periodId) {
        return periodId;
    }

    @Override
    public final void m(@Nullable PlacementCallback placementCallback) {
        // The callback and a fresh handler are stored before prepareWrappedSource runs.
        this.j = placementCallback;
        this.i = MediaUtil.createHandler(null);
        prepareWrappedSource();
    }

    @Override
    @Nullable
    public final MediaSource2.MediaPeriodId p(Object id, MediaSource2.MediaPeriodId periodId) {
        return mapMediaPeriodId(periodId);
    }

    @Override
    public final long q(Object id, long j) {
        return j;
    }

    @Override
    public final int r(Object id, int i) {
        return i;
    }

    @Override
    public final void s(Object id, MediaSource2 mediaSource2, Timeline2 timeline2) {
        onTimelineRefreshed(timeline2);
    }

    public abstract void onTimelineRefreshed(Timeline2 timeline2);

    public void prepareWrappedSource() {
        t(null, this.mediaSource);
    }
}
