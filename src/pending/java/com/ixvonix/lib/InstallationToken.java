/*
 * Value type holding a key and two millisecond timestamps behind the SegmentInfo getters. equals
 * accepts any SegmentInfo with the same key and times, and hashCode mixes those same three fields.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

public final class InstallationToken extends SegmentInfo {
    public final String key;
    public final long startMs;
    public final long endMs;

    public InstallationToken(String key, long startMs, long endMs) {
        this.key = key;
        this.startMs = startMs;
        this.endMs = endMs;
    }

    @Override
    @NonNull
    public final long getEndTimeMs() {
        return this.endMs;
    }

    @Override
    @NonNull
    public final String getKey() {
        return this.key;
    }

    @Override
    @NonNull
    public final long getStartTimeMs() {
        return this.startMs;
    }

    @Override
    public final int hashCode() {
        // Each field is mixed by xor and then multiplied by 1000003; longs fold to int as high
        // half xor low half, so a startMs of 1 contributes 1.
        int hashCode = (this.key.hashCode() ^ 1000003) * 1000003;
        long j = this.startMs;
        int i = (hashCode ^ ((int) (j ^ (j >>> 32)))) * 1000003;
        long j2 = this.endMs;
        return ((int) (j2 ^ (j2 >>> 32))) ^ i;
    }

    @Override
    public final String toString() {
        // Labels as written: key prints as token, startMs as tokenExpirationTimestamp and endMs as
        // tokenCreationTimestamp.
        StringBuilder builder = FileUtils.newStringBuilder("InstallationTokenResult{token=");
        builder.append(this.key);
        builder.append(", tokenExpirationTimestamp=");
        builder.append(this.startMs);
        builder.append(", tokenCreationTimestamp=");
        return BuilderUtils.finish(builder, this.endMs, "}");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SegmentInfo) {
            SegmentInfo segmentInfo = (SegmentInfo) obj;
            if (!this.key.equals(segmentInfo.getKey()) || this.startMs != segmentInfo.getStartTimeMs() || this.endMs != segmentInfo.getEndTimeMs()) {
                return false;
            }
            return true;
        }
        return false;
    }

    public static final class Builder extends SegmentInfo.Builder {
        public String key;
        /**
         * Boxed Longs let the builder tell unset times (null) apart from zero.
         */
        public Long startMs;
        public Long endMs;
    }
}
