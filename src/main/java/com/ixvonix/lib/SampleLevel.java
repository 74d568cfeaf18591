/*
 * Levels are ordered by number and an exclusive flag; VALUES holds twelve entries in
 * non-decreasing level, reusing the named constants where they fit.
 */
package com.ixvonix.lib;

public final class SampleLevel {

    public static final SampleLevel NONE = new SampleLevel(0, false);
    public static final SampleLevel LOW = new SampleLevel(2, false);
    public static final SampleLevel MEDIUM = new SampleLevel(4, false);
    public static final SampleLevel HIGH = new SampleLevel(6, false);
    public static final SampleLevel MAX = new SampleLevel(9, true);
    public static final SampleLevel[] VALUES = {
            NONE,
            new SampleLevel(1, true),
            LOW,
            new SampleLevel(3, true),
            MEDIUM,
            new SampleLevel(5, true),
            HIGH,
            new SampleLevel(7, true),
            new SampleLevel(8, false),
            MAX,
            new SampleLevel(10, false),
            new SampleLevel(10, true),
    };

    public final int level;
    public final boolean exclusive;

    public SampleLevel(int level, boolean exclusive) {
        this.level = level;
        this.exclusive = exclusive;
    }

    public final boolean precedes(SampleLevel other) {
        // A lower level always precedes; an equal level precedes only if this is not exclusive or
        // is MAX itself, so (3, true) does not precede (3, false), while MAX does precede (9,
        // false).
        return level < other.level
                || (!exclusive || MAX == this) && level == other.level;
    }

}
