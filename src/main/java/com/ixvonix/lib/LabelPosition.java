/*
 * Immutable value holding an x, y position and a radius, compared and hashed by all three fields;
 * the no-argument constructor gives the all-zero position.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LabelPosition {
    public final int x;
    public final int y;
    public final int radius;

    public LabelPosition() {
        this(0, 0, 0);
    }

    public LabelPosition(int x, int y, int radius) {
        this.x = x;
        this.y = y;
        this.radius = radius;
    }

    @Override
    public final boolean equals(@Nullable Object object) {
        // Identical references return at once; anything that is not a LabelPosition, including
        // null, is unequal, and the class is final so no subclass can match.
        if (this == object) {
            return true;
        } else if (!(object instanceof LabelPosition)) {
            return false;
        } else {
            LabelPosition other = (LabelPosition) object;
            if (this.x != other.x) {
                return false;
            } else if (this.y != other.y) {
                return false;
            } else {
                return this.radius == other.radius;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so this is (x * 31 + y) * 31 + radius; for
        // x=1, y=2, radius=3 that gives (31 + 2) * 31 + 3 = 1026, and overflow simply wraps.
        byte prime = 31;
        int xHash = Integer.hashCode(this.x);
        int result = (xHash * prime + Integer.hashCode(this.y)) * prime;
        return Integer.hashCode(this.radius) + result;
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder builder = FileUtils.newStringBuilder("LabelPos(x=");
        builder.append(this.x);
        builder.append(", y=");
        builder.append(this.y);
        builder.append(", radius=");
        builder.append(this.radius);
        builder.append(')');
        return builder.toString();
    }
}
