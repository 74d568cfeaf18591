/*
 * One type serves two callback roles, and how it is called picks the role. As a track-info factory
 * it reads eventTime and payload as selector parameters and an int array. As a listener-set event
 * it picks one of five static collector methods by eventType. The two untyped fields are cast
 * differently for each role and each case, so the constructor arguments must match the type code
 * the caller means, or the casts throw ClassCastException.
 */
package com.ixvonix.lib;

import io.bidmachine.media3.common.Metadata;
import io.bidmachine.media3.common.PlaybackParameters;
import io.bidmachine.media3.common.TrackGroup;
import io.bidmachine.media3.common.TrackSelectionParameters;
import io.bidmachine.media3.common.VideoSize;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector;

import java.util.List;

public final class AnalyticsEventInvoker implements ListenerSet.Event, DefaultTrackSelector.TrackInfo.Factory {
    /**
     * Selects the case in invoke: 0 is a video size, 1 is playback parameters, 2 is track
     * selection parameters, 3 is metadata, and any other value is a String payload.
     */
    public final int eventType;
    public final Object eventTime;
    public final Object payload;

    public AnalyticsEventInvoker(int eventType, Object eventTime, Object payload) {
        this.eventType = eventType;
        this.eventTime = eventTime;
        this.payload = payload;
    }

    @Override
    public final List create(int rendererIndex, TrackGroup trackGroup, int[] formatSupport) {
        // Forwards the stored parameters and int array together with this call's renderer index,
        // track group and format support; eventType plays no part here.
        return DefaultTrackSelector.b((DefaultTrackSelector.Parameters) this.eventTime, (int[]) this.payload, rendererIndex, trackGroup, formatSupport);
    }

    @Override
    public final void invoke(Object listener) {
        // Each case casts the listener to AnalyticsListener and passes it, with the event time and
        // the typed payload, to a static collector method; for example, eventType 1 with
        // PlaybackParameters goes to the second case.
        switch (this.eventType) {
            case 0:
                DefaultAnalyticsCollector.s((AnalyticsListener.EventTime) this.eventTime, (VideoSize) this.payload, (AnalyticsListener) listener);
                return;
            case 1:
                DefaultAnalyticsCollector.i((AnalyticsListener.EventTime) this.eventTime, (PlaybackParameters) this.payload, (AnalyticsListener) listener);
                return;
            case 2:
                DefaultAnalyticsCollector.e0((AnalyticsListener.EventTime) this.eventTime, (TrackSelectionParameters) this.payload, (AnalyticsListener) listener);
                return;
            case 3:
                DefaultAnalyticsCollector.q((AnalyticsListener.EventTime) this.eventTime, (Metadata) this.payload, (AnalyticsListener) listener);
                return;
            // Every unlisted code, including negatives, lands here and must carry a String
            // payload.
            default:
                DefaultAnalyticsCollector.R((AnalyticsListener.EventTime) this.eventTime, (String) this.payload, (AnalyticsListener) listener);
                return;
        }
    }
}
