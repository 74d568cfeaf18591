/*
 * Immutable pair of positive playback speed and pitch, with DEFAULT at 1.0 for each, compared and
 * hashed by those two floats.
 */
package com.ixvonix.lib;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

public final class PlaybackParameters implements Bundleable2 {
    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1.0f, 1.0f);
    public final float speed;
    public final float pitch;
    public final int scaledSpeed;

    static {
        MediaUtil.intToStringMaxRadix(0);
        MediaUtil.intToStringMaxRadix(1);
    }

    public PlaybackParameters(@FloatRange float speed, @FloatRange float pitch) {
        // Rejects zero, negative and NaN values, since NaN > 0 is false.
        Assertions2.checkArgument(speed > 0.0f);
        Assertions2.checkArgument(pitch > 0.0f);
        this.speed = speed;
        this.pitch = pitch;
        // Speed in thousandths, rounded: 1.5 gives 1500 and 0.0004 gives 0, so very small speeds
        // map to zero.
        this.scaledSpeed = Math.round(speed * 1000.0f);
    }

    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PlaybackParameters.class != obj.getClass()) {
            return false;
        }
        PlaybackParameters playbackParameters = (PlaybackParameters) obj;
        return this.speed == playbackParameters.speed && this.pitch == playbackParameters.pitch;
    }

    public final int hashCode() {
        // Computes 31 times (17×31 plus the speed bits) plus the pitch bits; scaledSpeed is left
        // out, matching equals.
        return Float.floatToRawIntBits(this.pitch) + ((Float.floatToRawIntBits(this.speed) + 527) * 31);
    }

    public final String toString() {
        return MediaUtil.formatInvariant("PlaybackParameters(speed=%.2f, pitch=%.2f)", this.speed, this.pitch);
    }
}
