/*
 * Immutable value holder for a single dbtEnabled flag, whose text form, equality and hash are all
 * derived from that flag alone.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BidTokenConfig {
    public final boolean dbtEnabled;

    public BidTokenConfig(boolean dbtEnabled) {
        this.dbtEnabled = dbtEnabled;
    }

    @Override
    @NotNull
    public final String toString() {
        return "BidTokenConfig(dbtEnabled=" + dbtEnabled + ')';
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BidTokenConfig)) {
            return false;
        }
        BidTokenConfig other = (BidTokenConfig) o;
        return dbtEnabled == other.dbtEnabled;
    }

    @Override
    public final int hashCode() {
        // True hashes to 1 and false to 0, matching equals, which compares only the flag.
        return dbtEnabled ? 1 : 0;
    }
}
