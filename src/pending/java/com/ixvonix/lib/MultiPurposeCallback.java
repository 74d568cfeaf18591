package com.ixvonix.lib;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.norsalix.art.view.ColorDoneLottieAnimationView;

import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.Consumer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.drm.DefaultDrmSession;
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener;
import io.bidmachine.nativead.view.MediaView$h;
import io.bidmachine.tracking.EventTrackerImpl;
import io.bidmachine.utils.lazy.LazyValue;

/**
 * One object used through four interfaces; value is a color, a DRM event argument or a player
 * argument depending on which interface is called.
 */
public final class MultiPurposeCallback implements ValueProvider, ListenerSet.Event, Consumer, LazyValue {
    public final int mode;
    public final int value;

    public MultiPurposeCallback(int value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final Object getValue() {
        int color = this.value;
        int companion = ColorDoneLottieAnimationView.Companion;
        // SRC_ATOP tints only the opaque pixels with the color, so transparency is kept.
        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public final void accept(Object object) {
        DefaultDrmSession.a(this.value, (DrmSessionEventListener.EventDispatcher) object);
    }

    @Override
    public final Object get() {
        // Only get() looks at mode; 3 goes to MediaView and every other value goes to
        // EventTrackerImpl.
        switch (this.mode) {
            case 3:
                return MediaView$h.a(this.value);
            default:
                return EventTrackerImpl.a(this.value);
        }
    }

    @Override
    public final void invoke(Object listener) {
        io.bidmachine.media3.exoplayer.a.r(this.value, (Player.Listener) listener);
    }
}
