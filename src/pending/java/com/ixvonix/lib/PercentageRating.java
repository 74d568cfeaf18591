/*
 * Rating holding a percentage in [0, 100], or -1 when created with the no-argument constructor;
 * equality and hash code depend only on the percent value.
 */
package com.ixvonix.lib;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import java.util.Arrays;

public final class PercentageRating extends Rating {
    public static final String FIELD_PERCENT = MediaUtil.intToStringMaxRadix(1);
    public static final ConfigBundler CREATOR = new ConfigBundler(9);
    public final float percent;

    public PercentageRating() {
        this.percent = -1.0f;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (!(obj instanceof PercentageRating)) {
            return false;
        }
        // Float == is enough here, because the range check rules out NaN and two unset ratings
        // both hold -1 and compare equal.
        return this.percent == ((PercentageRating) obj).percent;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.percent)});
    }

    public PercentageRating(@FloatRange float percent) {
        // Values outside the range, such as 150 or -0.5, fail the argument check; the bounds 0 and
        // 100 are accepted.
        Assertions2.checkArgument(percent >= 0.0f && percent <= 100.0f, "percent must be in the range of [0, 100]");
        this.percent = percent;
    }
}
