/*
 * Models the states a media player can report: the shared Idle singleton, Position with the
 * current and total time in milliseconds, and Seeking with a target position. Only Position
 * defines value equality and a readable toString. Seeking keeps Object's identity equality, so two
 * Seeking values with the same position are not equal.
 */
package com.ixvonix.lib;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred
public abstract class PlaybackState {

    @StabilityInferred
    public static final class Idle extends PlaybackState {

        @NotNull
        public static final Idle INSTANCE = new Idle();

    }

    @StabilityInferred
    public final static class Position extends PlaybackState {

        public final long currentPositionMillis;

        public final long totalDurationMillis;

        /**
         * Both values are stored as given with no range check, so a negative position, or a
         * position past the total duration, is accepted.
         */
        public Position(long currentPositionMillis, long totalDurationMillis) {
            super();
            this.currentPositionMillis = currentPositionMillis;
            this.totalDurationMillis = totalDurationMillis;
        }

        @NotNull
        @Override
        public String toString() {
            // The text lists both fields by name, which makes logged positions easy to read.
            StringBuilder sb = FileUtils.newStringBuilder("Position(currentPositionMillis=");
            sb.append(currentPositionMillis);
            sb.append(", totalDurationMillis=");
            return StringHelper.finishWith(sb, totalDurationMillis, ')');
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            // An instance of any other PlaybackState subtype, or null, is never equal to a
            // Position.
            if (!(other instanceof Position)) {
                return false;
            }
            Position position = (Position) other;
            if (currentPositionMillis != position.currentPositionMillis) {
                return false;
            }
            // Both fields must match. For example, Position(1000, 5000) does not equal
            // Position(1000, 6000).
            return totalDurationMillis == position.totalDurationMillis;
        }

        @Override
        public int hashCode() {
            // Matches equals: both fields take part, so equal positions always hash equally.
            return Long.hashCode(totalDurationMillis) + (Long.hashCode(currentPositionMillis) * 31);
        }
    }

    @StabilityInferred
    public final static class Seeking extends PlaybackState {

        public final long positionMillis;

        public Seeking(long positionMillis) {
            super();
            // The target is kept as given; this class does no clamping against any duration.
            this.positionMillis = positionMillis;
        }

    }

}
