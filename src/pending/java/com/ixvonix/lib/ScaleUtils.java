/*
 * Computes the factor that scales a source size onto a destination size, with displayMode choosing
 * between fill and fit.
 */
package com.ixvonix.lib;

import androidx.annotation.Px;

import org.jetbrains.annotations.NotNull;

public final class ScaleUtils {
    public static final double computeScale(@Px int srcW, @Px int srcH, @Px int dstW, @Px int dstH, @NotNull int displayMode) {
        double scaleW = ((double) dstW) / ((double) srcW);
        double scaleH = ((double) dstH) / ((double) srcH);
        int[] mapping = WhenMappings.$EnumSwitchMapping$0;
        // displayMode 0 throws NullPointerException. Mode 1 takes the larger ratio and mode 2 the
        // smaller, so a 100x50 source into 200x200 gives 4.0 or 2.0.
        if (displayMode == 0) {
            throw null;
        }
        switch (mapping[displayMode - 1]) {
            case 1:
                return Math.max(scaleW, scaleH);
            case 2:
                return Math.min(scaleW, scaleH);
            default:
                throw new InvalidStateException();
        }
    }

    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // Slots after the first two stay 0, so those modes fall to the default branch.
            int[] mapping = new int[CommonUtils.enumValues(2).length];
            mapping[0] = 1;
            mapping[1] = 2;
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
