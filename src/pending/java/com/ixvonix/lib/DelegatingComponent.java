/*
 * One class fills two callback roles. kind chooses what each call does, and payload supplies the
 * extra object that call needs. As a ResultConverter, kind 0 builds a HeartbeatRecorder from
 * components in the container, kind 1 hands off to the messaging registrar, and any other kind
 * returns payload unchanged. As a Mapper2, kind 0 combines payload with the argument through
 * ExoPlayer.Builder, and every other kind lets payload modify a track. payload's type must match
 * kind, or the casts throw ClassCastException.
 */
package com.ixvonix.lib;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import io.bidmachine.media3.common.util.Clock;
import io.bidmachine.media3.exoplayer.ExoPlayer;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsCollector;
import io.bidmachine.media3.extractor.mp4.FragmentedMp4Extractor;
import io.bidmachine.media3.extractor.mp4.Track;

import java.util.concurrent.Executor;

public final class DelegatingComponent implements ResultConverter, Mapper2 {
    public final Object payload;
    public final int kind;

    public DelegatingComponent(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object convert(ComponentContainer componentContainer) {
        switch (this.kind) {
            case 0:
                RuntimeUtil payload = (RuntimeUtil) this.payload;
                // The executor is fetched from the container with payload itself as the key.
                return new HeartbeatRecorder(componentContainer.get(Context.class),
                        componentContainer.get(AppHandle.class).getPersistenceKey(),
                        componentContainer.setOf(RuntimeUtil.of(HeartbeatListener.class)),
                        componentContainer.getProvider(AgentInfoSource.class),
                        (Executor) componentContainer.get(payload));
            case 1:
                RuntimeUtil payload2 = (RuntimeUtil) this.payload;
                return FirebaseMessagingRegistrar.a(payload2, componentContainer);
            default:
                return this.payload;
        }
    }

    @Override
    public Object apply(Object o) {
        switch (this.kind) {
            case 0:
                return ExoPlayer.Builder.n((AnalyticsCollector) this.payload, (Clock) o);
            default:
                // Here kinds 1 and 2 both treat payload as a FragmentedMp4Extractor, while convert
                // gives those kinds different meanings.
                return ((FragmentedMp4Extractor) this.payload).modifyTrack((Track) o);
        }
    }
}
