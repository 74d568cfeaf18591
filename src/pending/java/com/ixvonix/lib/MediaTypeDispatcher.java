/*
 * One object that serves as a bundle creator, a consumer and a codec score provider, where type
 * only affects fromBundle. Types 0 to 7 restore, in order, an ad playback state, color info, media
 * item, local configuration, percentage rating, rating, timeline period and tracks; every other
 * value restores a track group array. getScore passes a codec info to a static scoring helper, and
 * accept tells a DRM event dispatcher that keys were restored.
 */
package com.ixvonix.lib;

import android.os.Bundle;

import io.bidmachine.media3.common.AdPlaybackState;
import io.bidmachine.media3.common.Bundleable;
import io.bidmachine.media3.common.ColorInfo;
import io.bidmachine.media3.common.MediaItem;
import io.bidmachine.media3.common.PercentageRating;
import io.bidmachine.media3.common.Rating;
import io.bidmachine.media3.common.Timeline;
import io.bidmachine.media3.common.Tracks;
import io.bidmachine.media3.common.util.Consumer;
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener;
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecInfo;
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecUtil;
import io.bidmachine.media3.exoplayer.source.TrackGroupArray;

public final class MediaTypeDispatcher implements Bundleable.Creator, Consumer, MediaCodecUtil.ScoreProvider {

    public final int type;

    public MediaTypeDispatcher(int type) {
        this.type = type;
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        switch (type) {
            case 0:
                return AdPlaybackState.a(bundle);
            case 1:
                return ColorInfo.a(bundle);
            case 2:
                return MediaItem.a(bundle);
            case 3:
                return MediaItem.LocalConfiguration.a(bundle);
            case 4:
                return PercentageRating.b(bundle);
            case 5:
                return Rating.a(bundle);
            case 6:
                return Timeline.Period.a(bundle);
            case 7:
                return Tracks.a(bundle);
            // Any type outside 0 to 7, including negatives, lands here instead of failing.
            default:
                return TrackGroupArray.a(bundle);
        }
    }

    @Override
    public final int getScore(Object track) {
        // The track must be a MediaCodecInfo or the cast throws ClassCastException.
        return MediaCodecUtil.a((MediaCodecInfo)track);
    }

    @Override
    public final void accept(Object o) {
        ((DrmSessionEventListener.EventDispatcher)o).drmKeysRestored();
    }
}
