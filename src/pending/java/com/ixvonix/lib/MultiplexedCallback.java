/*
 * Gathers many unrelated callback interfaces in one class, with the variant chosen at construction
 * selecting the branch inside each switch. The same variant number means different things in
 * different methods. evaluate, get and execute ignore the variant entirely. The second constructor
 * keeps only the variant.
 */
package com.ixvonix.lib;

import android.os.Bundle;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import io.bidmachine.core.Utils;
import io.bidmachine.media3.common.Bundleable;
import io.bidmachine.media3.common.HeartRating;
import io.bidmachine.media3.common.MediaItem;
import io.bidmachine.media3.common.MediaMetadata;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.Timeline;
import io.bidmachine.media3.common.TrackSelectionParameters;
import io.bidmachine.media3.common.text.CueGroup;
import io.bidmachine.media3.common.util.Consumer;
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener;
import io.bidmachine.media3.extractor.metadata.id3.Id3Decoder;
import io.bidmachine.rendering.utils.Executable;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.concurrent.ScheduledExecutorService;

public final class MultiplexedCallback implements MediaEventListeners.Event2, ResultConverter, LazyValue, Bundleable.Creator, Consumer, Id3Decoder.FramePredicate, Executable {
    /**
     * Read by convert, fromBundle, invoke and accept, each with its own numbering. For example,
     * variant 3 yields MediaMetadata from fromBundle but FirebaseSessionsRegistrar.f from convert.
     */
    public final int variant;

    public MultiplexedCallback(int i) {
        this.variant = i;
    }

    @Override
    public Object convert(ComponentContainer componentContainer) {
        // Variant 0 returns the shared MainThreadExecutor.INSTANCE without using the container.
        // Variant 3 and any other value not listed fall through to FirebaseSessionsRegistrar.f.
        switch (this.variant) {
            case 0: {
                ComponentLazy<ScheduledExecutorService> lazy = ExecutorsRegistrar.a;
                return MainThreadExecutor.INSTANCE;
            }
            case 1:
                return TransportRegistrar.a(componentContainer);
            case 2:
                return FirebaseSessionsRegistrar.d(componentContainer);
            default:
                return FirebaseSessionsRegistrar.f(componentContainer);
        }
    }

    @Override
    public boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        // The five ints are passed through to Id3Decoder.a unchanged.
        return Id3Decoder.a(i, i2, i3, i4, i5);
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Variant 0, 7 and any other value not listed decode a CueGroup.
        switch (this.variant) {
            case 1:
                return HeartRating.b(bundle);
            case 2:
                return MediaItem.LiveConfiguration.a(bundle);
            case 3:
                return MediaMetadata.a(bundle);
            case 4:
                return Player.PositionInfo.a(bundle);
            case 5:
                return Timeline.a(bundle);
            case 6:
                return TrackSelectionParameters.fromBundle(bundle);
            default:
                return CueGroup.a(bundle);
        }
    }

    @Override
    public void invoke(Object obj) {
        // Both branches are identical: a null obj throws NullPointerException, and a non-Listener
        // throws ClassCastException.
        switch (this.variant) {
            case 0:
                Listener listener = (Listener) obj;
                listener.getClass();
                return;
            default:
                Listener listener2 = (Listener) obj;
                listener2.getClass();
                return;
        }
    }

    @Override
    public Object get() {
        // Returns whatever Utils.a gives on each call.
        return Utils.a();
    }

    @Override
    public void accept(Object obj) {
        // Only variant 8 treats obj as a DRM event dispatcher and calls drmKeysLoaded. Every other
        // value hands obj to ConsumerActions.accept.
        switch (this.variant) {
            case 8:
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysLoaded();
                return;
            default:
                ConsumerActions.accept(obj);
                return;
        }
    }

    /**
     * obj must be an io.bidmachine.rendering.internal.o, or the cast throws ClassCastException
     * before m is called.
     */
    @Override
    public void execute(Object obj) {
        ((io.bidmachine.rendering.internal.o) obj).m();
    }

    /**
     * The event time and exception are discarded; only the variant is stored.
     */
    public MultiplexedCallback(Listener.EventTime eventTime, Exception exc, int i) {
        this.variant = i;
    }
}
