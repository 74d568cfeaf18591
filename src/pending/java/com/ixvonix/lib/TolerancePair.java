/*
 * Immutable value pair of non-negative tolerances, one before a point and one after. Both values
 * are passed to Assertions2.checkArgument at construction. equals and hashCode compare by both
 * fields. Of the pairs built in the static block, only the zero pair is kept, as ZERO.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

public final class TolerancePair {
    public final long toleranceBefore;
    public final long toleranceAfter;
    public static final TolerancePair ZERO;

    static {
        TolerancePair zero = new TolerancePair(0, 0);
        new TolerancePair(Long.MAX_VALUE, Long.MAX_VALUE);
        new TolerancePair(Long.MAX_VALUE, 0);
        new TolerancePair(0, Long.MAX_VALUE);
        ZERO = zero;
    }

    public TolerancePair(long toleranceBefore, long toleranceAfter) {
        // The non-negativity checks come before assignment, so a pair is never built with a
        // negative field unchecked.
        Assertions2.checkArgument(toleranceBefore >= 0);
        Assertions2.checkArgument(toleranceAfter >= 0);
        this.toleranceBefore = toleranceBefore;
        this.toleranceAfter = toleranceAfter;
    }

    @Override
    public final boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        // An exact class match is required; instances of other classes are never equal to a pair.
        if (object != null && TolerancePair.class == object.getClass()) {
            TolerancePair tolerancePair = (TolerancePair) object;
            return this.toleranceBefore == tolerancePair.toleranceBefore && this.toleranceAfter == tolerancePair.toleranceAfter;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each long is cast to int, which keeps only its low 32 bits: Long.MAX_VALUE becomes -1,
        // so the pair (MAX, 0) hashes to -31. Equal pairs still hash alike.
        return ((int) this.toleranceBefore * 31) + ((int) this.toleranceAfter);
    }
}
