/*
 * Wraps one media period in a playback queue. The constructor resolves the period's source holder
 * from a MediaSourceList2 and creates the period, clipping it when an end position is given.
 * selectTracks applies a TrackSelectionResult: it swaps which track selections are enabled and
 * lets the period create or keep one sample stream per renderer. selectTracksForSpeed computes new
 * results from the current track groups. The position helpers report where loading should
 * continue, and release disables the selections and hands the period back to the list. Selections
 * are enabled and disabled only while previous is null.
 */
package com.ixvonix.lib;

import android.util.Pair;

import androidx.annotation.Nullable;

public final class MediaPeriodHolder {
    public final AdaptationSource[] rendererCapabilities;
    /**
     * Per-renderer flags filled by selectTracks, true where the new selection is equivalent at
     * that index; they are passed to the period as its retain input.
     */
    public final boolean[] streamResetFlags;
    public final MediaSampleStream[] sampleStreams;
    public final MediaPeriod mediaPeriod;
    public final Object uid;
    public final MediaSourceList2 mediaSourceList;
    public final AbstractConnector trackSelector;
    /**
     * Not final; updateClipping and the position helpers read its current value.
     */
    public PeriodInfo info;
    public long rendererPositionOffsetUs;
    public boolean hasEnabledRenderer;
    public boolean prepared;
    public boolean hasStreamReset;

    @Nullable
    public MediaPeriodHolder previous;
    public TrackGroupArray trackGroups;
    public TrackSelectionResult trackSelectorResult;

    public MediaPeriodHolder(AdaptationSource[] renderers, long rendererPositionOffsetUs, AbstractConnector trackSelector, MarkerInterface allocator, MediaSourceList2 mediaSourceList, PeriodInfo info, TrackSelectionResult emptyTrackSelectorResult) {
        this.rendererCapabilities = renderers;
        this.rendererPositionOffsetUs = rendererPositionOffsetUs;
        this.trackSelector = trackSelector;
        this.mediaSourceList = mediaSourceList;
        MediaSource2.PeriodId id = info.id;
        this.uid = id.periodUid;
        this.info = info;
        this.trackGroups = TrackGroupArray.EMPTY;
        this.trackSelectorResult = emptyTrackSelectorResult;
        this.sampleStreams = new MediaSampleStream[renderers.length];
        this.streamResetFlags = new boolean[renderers.length];
        long startPositionUs = info.startPositionUs;
        long endPositionUs = info.endPositionUs;
        mediaSourceList.getClass();
        Object periodUid = id.periodUid;
        int childIndex = ConcatenatedTimeline.DEFAULT_OFFSET;
        // The period uid pairs the holder uid with the child period uid.
        Pair pair = (Pair) periodUid;
        // pair.first selects the holder; the child id keeps every field of id except the uid,
        // which becomes pair.second, and a uid that is not a Pair fails the cast.
        Object mediaSourceHolderUid = pair.first;
        MediaSource2.PeriodId childPeriodId = id.withPeriodUid(pair.second);
        MediaSourceList2.MediaSourceHolder mediaSourceHolder = (MediaSourceList2.MediaSourceHolder) mediaSourceList.uidToHolder.get(mediaSourceHolderUid);
        // getClass() serves as a null check: an unknown holder uid throws a NullPointerException
        // here, before any list state is touched.
        mediaSourceHolder.getClass();
        // The holder joins the delayed-release set and its source is enabled before the period is
        // created; releaseDelayedHolders runs only after the child period is recorded as active
        // and mapped to its holder.
        mediaSourceList.delayedReleaseHolders.add(mediaSourceHolder);
        MediaSourceList2.MediaSourceAndListener mediaSourceAndListener = mediaSourceList.holderReleaseCallbacks.get(mediaSourceHolder);
        if (mediaSourceAndListener != null) {
            mediaSourceAndListener.mediaSource.enable(mediaSourceAndListener.caller);
        }
        mediaSourceHolder.activeMediaPeriods.add(childPeriodId);
        MediaPeriod mediaPeriod = mediaSourceHolder.mediaSource.createPeriod(childPeriodId, allocator, startPositionUs);
        // The list maps the unwrapped period, which is why release unwraps a ClippedMediaPeriod
        // before handing it back.
        mediaSourceList.mediaPeriodToHolder.put(mediaPeriod, mediaSourceHolder);
        mediaSourceList.releaseDelayedHolders();
        // An end of -9223372036854775807, one above Long.MIN_VALUE, leaves the period unclipped;
        // any other end wraps it with start 0 and that end.
        if (endPositionUs != -9223372036854775807L) {
            mediaPeriod = new ClippedMediaPeriod(mediaPeriod, true, 0, endPositionUs);
        }
        this.mediaPeriod = mediaPeriod;
    }

    public long selectTracks(TrackSelectionResult trackSelectorResult, long positionUs, boolean forceRecreateStreams, boolean[] streamResetFlags) {
        int i = 0;
        while (true) {
            int length = trackSelectorResult.length;
            boolean z = true;
            if (i >= length) {
                break;
            }
            boolean[] retainFlags = this.streamResetFlags;
            // Index i is marked retainable only when recreation is not forced and the new result
            // is equivalent to the current one at i, so forceRecreateStreams set to true clears
            // every flag. The result's length must not exceed the renderer count, because these
            // arrays are sized by the renderers.
            if (forceRecreateStreams || !trackSelectorResult.isEquivalentTo(this.trackSelectorResult, i)) {
                z = false;
            }
            retainFlags[i] = z;
            i++;
        }
        MediaSampleStream[] streams = this.sampleStreams;
        int i2 = 0;
        while (i2 < this.rendererCapabilities.length) {
            // Streams for renderers of track type -2 are cleared before the period selects, so the
            // period never sees them; the enabled ones get a fresh AppUtils stream after the call.
            if (((RendererImpl) this.rendererCapabilities[i2]).trackType == -2) {
                streams[i2] = null;
            }
            i2++;
        }
        // Disabling must run against the old result before the field is replaced, and enabling
        // against the new one, so each selection gets a matching disable or enable.
        disableRenderers();
        this.trackSelectorResult = trackSelectorResult;
        enableRenderers();
        // The period fills sampleStreams in place, reads this.streamResetFlags as retain flags and
        // writes into the caller's streamResetFlags array; the position it returns is passed back
        // unchanged.
        long selectTracks = this.mediaPeriod.selectTracks(trackSelectorResult.rendererConfigurations, this.streamResetFlags, this.sampleStreams, streamResetFlags, positionUs);
        MediaSampleStream[] selectedStreams = this.sampleStreams;
        int i3 = 0;
        while (i3 < this.rendererCapabilities.length) {
            if (((RendererImpl) this.rendererCapabilities[i3]).trackType == -2) {
                if (this.trackSelectorResult.isRendererEnabled(i3)) {
                    selectedStreams[i3] = new AppUtils();
                }
            }
            i3++;
        }
        this.hasEnabledRenderer = false;
        int i4 = 0;
        while (true) {
            MediaSampleStream[] currentStreams = this.sampleStreams;
            if (i4 >= currentStreams.length) {
                return selectTracks;
            }
            // Checks that every non-null stream has an enabled renderer and that every null stream
            // has a null configuration; hasEnabledRenderer becomes true only for a stream whose
            // renderer type is not -2.
            if (currentStreams[i4] != null) {
                Assertions2.checkState(trackSelectorResult.isRendererEnabled(i4));
                if (((RendererImpl) this.rendererCapabilities[i4]).trackType != -2) {
                    this.hasEnabledRenderer = true;
                }
            } else {
                Assertions2.checkState(trackSelectorResult.rendererConfigurations[i4] == null);
            }
            i4++;
        }
    }

    public void disableRenderers() {
        // Does nothing once a previous holder is linked; otherwise it calls disable on each
        // selection whose renderer is enabled and whose selection is non-null. enableRenderers
        // mirrors this with enable.
        if (this.previous == null) {
            for (int i = 0; i < this.trackSelectorResult.length; i++) {
                boolean isRendererEnabled = this.trackSelectorResult.isRendererEnabled(i);
                SelectedTrack selection = this.trackSelectorResult.rendererConfigurations[i];
                if (isRendererEnabled && selection != null) {
                    selection.disable();
                }
            }
        }
    }

    public void enableRenderers() {
        if (this.previous == null) {
            for (int i = 0; i < this.trackSelectorResult.length; i++) {
                boolean isRendererEnabled = this.trackSelectorResult.isRendererEnabled(i);
                SelectedTrack selection = this.trackSelectorResult.rendererConfigurations[i];
                if (isRendererEnabled && selection != null) {
                    selection.enable();
                }
            }
        }
    }

    public long getNextLoadPositionUs() {
        if (!this.prepared) {
            return this.info.startPositionUs;
        }
        // Before preparation the start position is returned. Afterwards the buffered position is
        // used, but with no enabled renderer, or when the period reports Long.MIN_VALUE, the
        // period duration is returned instead.
        long c = !this.hasEnabledRenderer ? Long.MIN_VALUE : this.mediaPeriod.getBufferedPositionUs();
        return c == Long.MIN_VALUE ? this.info.durationUs : c;
    }

    public long getStartPositionRendererTime() {
        // Example: a start of 2_000_000 us with an offset of 1_000_000 us gives 3_000_000 in
        // renderer time.
        return this.info.startPositionUs + this.rendererPositionOffsetUs;
    }

    public void release() {
        disableRenderers();
        MediaSourceList2 mediaSourceList = this.mediaSourceList;
        MediaPeriod mediaPeriod = this.mediaPeriod;
        try {
            // The list knows the unwrapped period, so a clipping wrapper is removed first; a
            // RuntimeException from the release is logged and not rethrown.
            if (mediaPeriod instanceof ClippedMediaPeriod) {
                mediaSourceList.releaseMediaPeriod(((ClippedMediaPeriod) mediaPeriod).wrappedPeriod);
            } else {
                mediaSourceList.releaseMediaPeriod(mediaPeriod);
            }
        } catch (RuntimeException e) {
            LogUtil.warn("MediaPeriodHolder", "Period release failed.", e);
        }
    }

    public TrackSelectionResult selectTracksForSpeed(float speed, Timeline2 timeline) throws PlayerException {
        AbstractConnector connector = this.trackSelector;
        AdaptationSource[] renderers = this.rendererCapabilities;
        TrackGroupArray trackGroupArray = this.trackGroups;
        MediaSource2.PeriodId periodId = this.info.id;
        // The new result is only returned, not stored, so applying it takes a call to
        // selectTracks; each non-null selection is told the speed before the return.
        TrackSelectionResult newTrackSelectorResult = connector.execute(renderers, trackGroupArray);
        for (SelectedTrack selection : newTrackSelectorResult.rendererConfigurations) {
            if (selection != null) {
                selection.onPlaybackSpeed(speed);
            }
        }
        return newTrackSelectorResult;
    }

    public void updateClipping() {
        MediaPeriod mediaPeriod = this.mediaPeriod;
        // This has an effect only if the period was clipped at construction; the special end value
        // maps to Long.MIN_VALUE, and the start is reset to 0.
        if (mediaPeriod instanceof ClippedMediaPeriod) {
            long endUs = this.info.endPositionUs;
            if (endUs == -9223372036854775807L) {
                endUs = Long.MIN_VALUE;
            }
            ClippedMediaPeriod clippingPeriod = (ClippedMediaPeriod) mediaPeriod;
            clippingPeriod.startUs = 0;
            clippingPeriod.endUs = endUs;
        }
    }
}
