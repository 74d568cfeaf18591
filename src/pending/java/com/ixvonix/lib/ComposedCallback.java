/*
 * Packs two objects and a flag so one instance can serve as an androidx Function or as a
 * track-info factory for DefaultTrackSelector. Each interface method casts the stored objects to
 * its own types and forwards them, with the flag and its own arguments, to a single static method.
 */
package com.ixvonix.lib;

import android.view.MotionEvent;

import androidx.arch.core.util.Function;

import io.bidmachine.media3.common.TrackGroup;
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector;

import java.util.List;

public final class ComposedCallback implements Function, DefaultTrackSelector.TrackInfo.Factory {
    public final Object first;
    public final Object second;
    public final boolean flag;

    public ComposedCallback(boolean flag, Object first, Object second) {
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public final Object apply(Object input) {
        // Works only when first is a com.applovin.impl.sdk.ad.b and second is a MotionEvent; other
        // contents fail the casts with ClassCastException.
        return com.applovin.impl.sdk.ad.b.H((com.applovin.impl.sdk.ad.b) first, (MotionEvent) second, flag,
                (com.applovin.impl.tl) input);
    }

    @Override
    public final List create(int rendererIndex, TrackGroup group, int[] support) {
        return DefaultTrackSelector.c((DefaultTrackSelector) first,
                (DefaultTrackSelector.Parameters) second, flag, rendererIndex, group, support);
    }
}
