/*
 * Immutable record of one timed value change, holding a microsecond timestamp, start and end
 * values, a count, a level and a set of flags.
 */
package com.ixvonix.lib;

public final class TimedSample {
    public final double endValue;
    public final Flags flags;
    public final Level level;
    public final double startValue;
    public final long timestampUs;
    public final int count;

    public static final class Flags {
        public final boolean enabled;
        public final boolean locked;
        public final boolean visible;

        /**
         * The arguments come in the order enabled, visible, locked, which differs from the field
         * order.
         */
        public Flags(boolean enabled, boolean visible, boolean locked) {
            this.enabled = enabled;
            this.visible = visible;
            this.locked = locked;
        }
    }

    public static final class Level {
        public final int value;

        public Level(int samplePerPixel) {
            this.value = samplePerPixel;
        }
    }

    /**
     * level and flags are kept by reference, not copied.
     */
    public TimedSample(long timestampUs, Level level, Flags flags, double startValue, double endValue, int count) {
        this.timestampUs = timestampUs;
        this.level = level;
        this.flags = flags;
        this.startValue = startValue;
        this.endValue = endValue;
        this.count = count;
    }
}
