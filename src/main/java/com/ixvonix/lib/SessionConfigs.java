/*
 * Immutable holder for five optional session settings, any of which may be null when unset.
 * equals, hashCode and toString all derive from the five fields, so two instances with the same
 * values compare equal and hash alike.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class SessionConfigs {

    @Nullable
    public final Boolean sessionEnabled;

    @Nullable
    public final Double sessionSamplingRate;

    @Nullable
    public final Integer sessionRestartTimeout;

    @Nullable
    public final Integer cacheDuration;

    @Nullable
    public final Long cacheUpdatedTime;

    /**
     * All five arguments are stored as given with no range or null checks, so for example a
     * negative timeout or a sampling rate above 1 passes through unchanged.
     */
    public SessionConfigs(@Nullable Boolean sessionEnabled, @Nullable Double sessionSamplingRate, @Nullable Integer sessionRestartTimeout, @Nullable Integer cacheDuration, @Nullable Long cacheUpdatedTime) {
        this.sessionEnabled = sessionEnabled;
        this.sessionSamplingRate = sessionSamplingRate;
        this.sessionRestartTimeout = sessionRestartTimeout;
        this.cacheDuration = cacheDuration;
        this.cacheUpdatedTime = cacheUpdatedTime;
    }

    @Override
    @NotNull
    public String toString() {
        // A null field prints as the word null through StringBuilder.append(Object).
        StringBuilder builder = StringBuilderHelper.newBuilder("SessionConfigs(sessionEnabled=").append(this.sessionEnabled).append(", sessionSamplingRate=").append(this.sessionSamplingRate).append(", sessionRestartTimeout=");
        builder.append(this.sessionRestartTimeout).append(", cacheDuration=").append(this.cacheDuration).append(", cacheUpdatedTime=").append(this.cacheUpdatedTime).append(')');
        return builder.toString();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        boolean equal;
        if (this != other) {
            if (!(other instanceof SessionConfigs)) {
                equal = false;
                return equal;
            }

            SessionConfigs that;
            that = (SessionConfigs) other;
            // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals, so the
            // Double field follows Double.equals: NaN matches NaN while 0.0 and -0.0 differ.
            equal = Intrinsics.areEqual(this.sessionEnabled, that.sessionEnabled) && Intrinsics.areEqual(this.sessionSamplingRate, that.sessionSamplingRate) && Intrinsics.areEqual(this.sessionRestartTimeout, that.sessionRestartTimeout) && Intrinsics.areEqual(this.cacheDuration, that.cacheDuration) && Intrinsics.areEqual(this.cacheUpdatedTime, that.cacheUpdatedTime);
            return equal;
        }

        equal = true;
        return equal;
    }

    @Override
    public int hashCode() {
        Boolean sessionEnabled = this.sessionEnabled;
        // Each null field adds 0 and the running total is multiplied by 31 before the next field;
        // with only sessionEnabled set to true the result is 1231 times 31 to the fourth power,
        // 1136854351, and with every field null it is 0.
        int result = (sessionEnabled == null ? 0 : sessionEnabled.hashCode()) * 31;
        Double sessionSamplingRate = this.sessionSamplingRate;
        result = (result + (sessionSamplingRate == null ? 0 : sessionSamplingRate.hashCode())) * 31;
        Integer sessionRestartTimeout = this.sessionRestartTimeout;
        result = (result + (sessionRestartTimeout == null ? 0 : sessionRestartTimeout.hashCode())) * 31;
        Integer cacheDuration = this.cacheDuration;
        result = (result + (cacheDuration == null ? 0 : cacheDuration.hashCode())) * 31;
        Long cacheUpdatedTime = this.cacheUpdatedTime;
        return result + (cacheUpdatedTime != null ? cacheUpdatedTime.hashCode() : 0);
    }
}
