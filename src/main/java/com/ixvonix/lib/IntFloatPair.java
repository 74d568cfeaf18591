/*
 * Immutable int and float pair compared by value; the only constructor sets both to zero.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

public final class IntFloatPair {
    public final int intValue;
    public final float floatValue;

    public IntFloatPair() {
        this.intValue = 0;
        this.floatValue = 0.0f;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || IntFloatPair.class != obj.getClass()) {
            return false;
        }
        IntFloatPair intFloatPair = (IntFloatPair) obj;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, unlike ==.
        if (this.intValue != intFloatPair.intValue || Float.compare(intFloatPair.floatValue, this.floatValue) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.floatValue) + ((this.intValue + 527) * 31);
    }
}
