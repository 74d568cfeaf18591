/*
 * Immutable value object for media streaming settings: a chunk size, a streaming switch and a
 * minimum playable duration set through the constructor, plus a fixed cache clean-up limit.
 * equals, hashCode and toString all cover all four fields, so two configs built from the same
 * arguments compare equal and hash alike.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MediaConfig {

    public final int chunkSize;

    /**
     * True if streaming is enabled, false otherwise
     */
    public final boolean isStreamingEnabled;

    /**
     * Min playable duration during timeouts in seconds
     */
    public final double minStreamingDurationSecs;
    /**
     * 200 * 1024 * 1024 = 209,715,200, the same in every instance and not settable through the
     * constructor.
     */
    public final int mediaCacheDiskCleanUpLimit = 200 * 1024 * 1024;

    public MediaConfig(int i, boolean z, double d) {
        this.chunkSize = i;
        this.isStreamingEnabled = z;
        this.minStreamingDurationSecs = d;
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder i2 = FileUtils.newStringBuilder("MediaConfig(chunkSize=");
        i2.append(this.chunkSize);
        i2.append(", isStreamingEnabled=");
        i2.append(this.isStreamingEnabled);
        i2.append(", minStreamingPlayableDurationOnTimeoutSecs=");
        i2.append(this.minStreamingDurationSecs);
        i2.append(", mediaCacheDiskCleanUpLimit=");
        return FileUtils.finishWithInt(i2, this.mediaCacheDiskCleanUpLimit, ')');
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaConfig)) {
            return false;
        }
        MediaConfig mediaConfig = (MediaConfig) obj;
        if (this.chunkSize != mediaConfig.chunkSize) {
            return false;
        }
        if (this.isStreamingEnabled != mediaConfig.isStreamingEnabled) {
            return false;
        }
        // Double.compare is used rather than != so that NaN equals NaN and 0.0 differs from -0.0,
        // which matches Double.hashCode.
        if (Double.compare(this.minStreamingDurationSecs, mediaConfig.minStreamingDurationSecs) != 0) {
            return false;
        }
        return this.mediaCacheDiskCleanUpLimit == mediaConfig.mediaCacheDiskCleanUpLimit;
    }

    @Override
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.chunkSize) * 31;
        boolean z = this.isStreamingEnabled;
        int i = z ? 1 : 0;
        // Standard 31-multiplier chain over the fields in declaration order, with the flag counted
        // as 1 or 0.
        return Integer.hashCode(this.mediaCacheDiskCleanUpLimit) + ((Double.hashCode(this.minStreamingDurationSecs) + ((hashCode + i) * 31)) * 31);
    }
}
