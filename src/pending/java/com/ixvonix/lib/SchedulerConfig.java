/*
 * Immutable value pairing a scheduler clock with backoff configs keyed by priority. Both must be
 * non-null at construction. equals accepts any BackoffPolicy with an equal clock and equal
 * configs, and hashCode and toString use the same two fields.
 */
package com.ixvonix.lib;

import java.util.Map;

public final class SchedulerConfig extends BackoffPolicy {
    public final SchedulerClock clock;
    public final Map<PriorityKey, BackoffPolicy.BackoffConfig> values;

    public SchedulerConfig(SchedulerClock clock, Map<PriorityKey, BackoffPolicy.BackoffConfig> map) {
        // The clock is checked first, so when both arguments are null the exception message is
        // "Null clock".
        if (clock != null) {
            this.clock = clock;
            if (map != null) {
                // The map is stored as given and not copied, so later changes made through the
                // caller's reference show through getConfigs.
                this.values = map;
                return;
            } else {
                throw new NullPointerException("Null values");
            }
        }
        throw new NullPointerException("Null clock");
    }

    @Override // com.ixvonix.lib.BackoffPolicy
    public final SchedulerClock getClock() {
        return this.clock;
    }

    @Override // com.ixvonix.lib.BackoffPolicy
    public final Map<PriorityKey, BackoffPolicy.BackoffConfig> getConfigs() {
        return this.values;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BackoffPolicy) {
            BackoffPolicy backoffPolicy = (BackoffPolicy) obj;
            if (this.clock.equals(backoffPolicy.getClock()) && this.values.equals(backoffPolicy.getConfigs())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example of the mixing: clock hash XOR 1000003, times 1000003, then XOR the map's hash,
        // using int arithmetic that wraps on overflow.
        return ((this.clock.hashCode() ^ 1000003) * 1000003) ^ this.values.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderHelper.newBuilder("SchedulerConfig{clock=");
        builder.append(this.clock);
        builder.append(", values=");
        builder.append(this.values);
        builder.append("}");
        return builder.toString();
    }
}
