package com.ixvonix.lib;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.i;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.q;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.y;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Pair;

/**
 * VastHelper – static helpers for comparing VAST media files.
 */
public final class VastHelper {

    @NotNull
    public static final IndexedComparator MEDIA_TYPE_SPEC =
            new IndexedComparator(4);

    @NotNull
    public static final IndexedFunction RATIO_SPEC =
            new IndexedFunction(6);

    /** Maps the resource type to its numeric code. */
    public static final int resolveCreativeType(y spec) {
        // Codes: y.a is 4, y.c is 3 when its nested value is i.JS and 2 otherwise, y.b is 1.
        if (spec instanceof y.a) return 4;
        if (spec instanceof y.c) {
            return ((y.c) spec).a().a() == i.JS ? 3 : 2;
        }
        if (spec instanceof y.b) return 1;
        // Any other subtype throws, so a new subtype needs its own branch here.
        throw new InvalidStateException();   // unexpected sub-type
    }

    /**
     * Size estimated from the bitrate (or the midpoint of the two bitrate bounds)
     * and the duration, minus {@code ratio}; null when it can't be estimated.
     */
    @Nullable
    public static final Double computeDeviation(@NotNull q mediaFile,
                                                double ratio,
                                                @Nullable Long creativeDurMs) {
        // A missing duration always yields null, even when the other values are present.
        if (creativeDurMs == null) return null;

        Double delta = null;
        // b() takes priority; f() and h() are used only when b() is null and both are present.
        if (mediaFile.b() != null) {
            delta = (double) mediaFile.b().intValue();
        } else if (mediaFile.f() != null && mediaFile.h() != null) {
            delta = (mediaFile.f() + mediaFile.h()) / 2.0;
        }

        // Example: b() = 1024 and 8000 ms gives 1024 / 8192 * 8.0 = 1.0, minus ratio.
        return delta == null ? null
                : delta / 8_192 * (creativeDurMs / 1_000.0) - ratio;
    }

    /** Difference of the two products; null when any value is missing or zero. */
    @Nullable
    public static final Double computeDifference(@Nullable Integer w, @Nullable Integer h,
                                                 @Nullable Integer wLast, @Nullable Integer hLast) {
        // The zero checks keep any operand from being zero, so the result is never a zero product
        // from missing data.
        if (w == null || w == 0 || h == null || h == 0
                || wLast == null || wLast == 0 || hLast == null || hLast == 0) return null;

        // Multiplying in double avoids int overflow; 1280x720 against 640x360 gives 921600 -
        // 230400 = 691200.
        return h.doubleValue() * w - wLast.doubleValue() * hLast;
    }

    /** Difference of the two quotients; null when any value is missing or zero. */
    @Nullable
    public static final Double computeQuotient(@Nullable Integer w, @Nullable Integer h,
                                               @Nullable Integer wLast, @Nullable Integer hLast) {
        // The zero checks prevent division by zero, which would otherwise give Infinity or NaN.
        if (w == null || w == 0 || h == null || h == 0
                || wLast == null || wLast == 0 || hLast == null || hLast == 0) return null;

        // Example: 16/9 against 4/3 gives about 1.778 - 1.333 = 0.444.
        return w.doubleValue() / h - wLast.doubleValue() / hLast;
    }

    /**
     * Flags which of the two values wins: both when equal, the negative ones when only
     * the sign differs, otherwise the one with the smaller magnitude; a missing value never wins.
     */
    @NotNull
    public static final Pair<Boolean, Boolean> compareRatios(@Nullable Double aRatio,
                                                                       @Nullable Double bRatio) {
        if (aRatio == null || bRatio == null)
            return new Pair<>(aRatio != null, bRatio != null);

        // Primitive comparison, so 0.0 and -0.0 count as equal and both win; NaN never equals
        // itself.
        if (aRatio.doubleValue() == bRatio.doubleValue())
            return new Pair<>(true, true);

        // Same magnitude with opposite sign: only the negative value wins, e.g. -0.2 against 0.2
        // gives (true, false).
        if (Math.abs(aRatio) == Math.abs(bRatio))            // ±ratio case
            return new Pair<>(aRatio < 0, bRatio < 0);

        // A NaN magnitude sorts highest under Double.compare, so NaN loses; 0.1 against -0.3 gives
        // (true, false).
        return (Double.compare(Math.abs(aRatio), Math.abs(bRatio)) < 0)
                ? new Pair<>(true, false)
                : new Pair<>(false, true);
    }
}
