/*
 * Immutable value pairing a required user agent with a list of used date strings, with equality,
 * hashing and text form built from both fields. equals accepts any AbstractHeartBeatResult, not
 * only this class, and reads the other side through its getters, so values from different
 * implementations can compare equal.
 */
package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.List;

public final class HeartBeatResult extends AbstractHeartBeatResult {
    public final String userAgent;
    public final List<String> usedDates;

    /**
     * A null user agent throws NullPointerException; the list is stored as passed, without a null
     * check.
     */
    public HeartBeatResult(String str, ArrayList arrayList) {
        if (str != null) {
            this.userAgent = str;
            this.usedDates = arrayList;
            return;
        }
        throw new NullPointerException("Null userAgent");
    }

    @Override
    public final List<String> getUsedDates() {
        return this.usedDates;
    }

    @Override
    public final String getUserAgent() {
        return this.userAgent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AbstractHeartBeatResult) {
            AbstractHeartBeatResult other = (AbstractHeartBeatResult) obj;
            // Both fields must match, and List.equals makes the order of the dates significant.
            if (!this.userAgent.equals(other.getUserAgent()) || !this.usedDates.equals(other.getUsedDates())) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the two field hashes as ((1000003 ^ agentHash) * 1000003) ^ listHash, with int
        // overflow wrapping silently.
        return ((1000003 ^ this.userAgent.hashCode()) * 1000003) ^ this.usedDates.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderHelper.startWith("HeartBeatResult{userAgent=");
        builder.append(this.userAgent);
        builder.append(", usedDates=");
        // The helper finishes with the list and the closing brace.
        return StringBuilderHelper.appendEnd(builder, this.usedDates, "}");
    }
}
