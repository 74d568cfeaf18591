/*
 * Reads a monotonic clock as nanoseconds since a start time held by ProcessClock. It wraps such
 * readings in time marks that can be subtracted, compared and asked for the time elapsed since
 * them. Readings at either end of the long range count as infinite and go through saturated
 * conversion instead of a plain difference.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class MonotonicClock {
    /**
     * Returns System.nanoTime relative to ProcessClock.startTimeNanos, so results are comparable
     * only with readings taken within this process.
     */
    public static long nanoTimeElapsed() {
        int initial = ProcessClock.initialValue;
        return System.nanoTime() - ProcessClock.startTimeNanos;
    }

    public static final class ValueTimeMark implements SortableItem {
        public final long reading;

        public ValueTimeMark(long reading) {
            this.reading = reading;
        }

        /**
         * Current clock reading minus the given reading, via convertDelta, as a Duration value; an
         * infinite reading gives the saturated value of that reading instead.
         */
        public static long elapsedFrom(long reading) {
            int initial = ProcessClock.initialValue;
            // For Long.MAX_VALUE, reading-1 ends in binary 0 and or-ing 1 gives MAX_VALUE;
            // Long.MIN_VALUE minus 1 wraps to MAX_VALUE; a reading such as 5 gives 5 and takes the
            // finite path.
            long nanoTime = System.nanoTime() - ProcessClock.startTimeNanos;
            DurationUnit unit = DurationUnit.NANOSECONDS;
            Intrinsics.checkNotNullParameter(unit, "unit");
            // a reading of Long.MAX_VALUE or Long.MIN_VALUE stands for an infinite value
            return ((1L | (reading - 1L)) == Long.MAX_VALUE ? 1 : 0) != 0
                    ? Duration.durationOf(SaturatedMath.saturatedNanos(reading))
                    : SaturatedMath.convertDelta(nanoTime, reading, unit);
        }

        @Override
        public final int compareTo(Object obj) {
            // The sign of this minus other orders marks by their readings; a mark of another type
            // throws from minus.
            SortableItem other = (SortableItem) obj;
            Intrinsics.checkNotNullParameter(other, "other");
            return Duration.compare(minus(other), 0L);
        }

        public final long minus(@NotNull SortableItem sortableItem) {
            Intrinsics.checkNotNullParameter(sortableItem, "other");
            long reading = this.reading;
            if (sortableItem instanceof ValueTimeMark) {
                long otherReading = ((ValueTimeMark) sortableItem).reading;
                int initial = ProcessClock.initialValue;
                DurationUnit unit = DurationUnit.NANOSECONDS;
                Intrinsics.checkNotNullParameter(unit, "unit");
                // If the other mark is infinite, equal readings give zero and any other reading
                // gives the other mark's saturated value; if only this mark is infinite, its own
                // saturated reading is returned; two finite marks go through convertDelta.
                if (((1 | (otherReading - 1)) == Long.MAX_VALUE ? 1 : 0) != 0) {
                    if (reading == otherReading) {
                        int zero = Duration.ZERO;
                        return 0L;
                    }
                    return Duration.durationOf(SaturatedMath.saturatedNanos(otherReading));
                } else if (!(((1 | (reading - 1)) == Long.MAX_VALUE ? 1 : 0) != 0)) {
                    return SaturatedMath.convertDelta(reading, otherReading, unit);
                } else {
                    return SaturatedMath.saturatedNanos(reading);
                }
            }
            // Any other SortableItem type counts as a different time source and is rejected with
            // both marks named in the message.
            StringBuilder sb = StringBuilderUtil.create("Subtracting or comparing time marks from different time sources is not possible: ");
            sb.append((Object) ("ValueTimeMark(reading=" + reading + ")"));
            sb.append(" and ");
            sb.append(sortableItem);
            throw new IllegalArgumentException(sb.toString());
        }

        @Override
        public final long elapsedMillis() {
            // Gives the elapsedFrom value for this mark's reading.
            return elapsedFrom(this.reading);
        }

        @Override
        public final boolean equals(Object obj) {
            // Equality and hash both use the reading alone, so equal marks hash alike.
            long reading = this.reading;
            return (obj instanceof ValueTimeMark) && reading == ((ValueTimeMark) obj).reading;
        }

        @Override
        public final int hashCode() {
            return Long.hashCode(this.reading);
        }

        @Override
        public final String toString() {
            return "ValueTimeMark(reading=" + this.reading + ")";
        }
    }
}
