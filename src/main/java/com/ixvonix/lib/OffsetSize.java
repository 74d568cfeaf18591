/*
 * Adds a fixed offset to the value another RectMeasurer reports for a rectangle, and clamps the
 * sum at zero. The constructor unwraps any chain of nested OffsetSize instances and sums their
 * offsets, so wrapped is never itself an OffsetSize. Equality and hashing therefore compare the
 * innermost measurer and the total offset.
 */
package com.ixvonix.lib;

import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.Arrays;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class OffsetSize implements RectMeasurer {
    public final float offset;
    public final RectMeasurer wrapped;

    public OffsetSize(float offset, @NonNull RectMeasurer rectMeasurer) {
        // Nested offsets are folded into one instead of wrapping each other.
        float nestedOffset = 0.0f;
        while (rectMeasurer instanceof OffsetSize) {
            OffsetSize offsetSize = (OffsetSize) rectMeasurer;
            rectMeasurer = offsetSize.wrapped;
            nestedOffset += offsetSize.offset;
        }
        this.wrapped = rectMeasurer;
        this.offset = offset + nestedOffset;
    }

    @Override
    public final float measure(@NonNull RectF rectF) {
        // Example: if wrapped reports 10 and offset is -15, the sum -5 is clamped to 0. If wrapped
        // reports 10 and offset is 4, the result is 14.
        return Math.max(0.0f, this.wrapped.measure(rectF) + this.offset);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof OffsetSize) && this.wrapped.equals(((OffsetSize) obj).wrapped) && this.offset == ((OffsetSize) obj).offset);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.wrapped, Float.valueOf(this.offset)});
    }
}
