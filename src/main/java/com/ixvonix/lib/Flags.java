/*
 * Defines five preset Flags values, each pairing an int level with two booleans, and lists them in
 * VALUES ordered by level.
 */
package com.ixvonix.lib;

public final class Flags {
    public static final Flags DEFAULT = new Flags(0, true, false);
    public static final Flags THIRD;
    public static final Flags LEVEL_3;
    public static final Flags FOURTH;
    public static final Flags[] VALUES;
    public final int level;
    public final boolean flagB;
    public final boolean flagC;

    static {
        // The level-1 preset, the only one with both booleans true, has no named field of its own
        // and is reachable only through VALUES[1].
        Flags specialFlag = new Flags(1, true, true);
        Flags specialFlag2 = new Flags(2, false, false);
        THIRD = specialFlag2;
        Flags flag = new Flags(3, true, false);
        LEVEL_3 = flag;
        Flags flag2 = new Flags(4, true, false);
        FOURTH = flag2;

        // Array index equals level, so VALUES[3] is LEVEL_3 and VALUES[4] is FOURTH.
        VALUES = new Flags[] {
                DEFAULT,
                specialFlag,
                specialFlag2,
                flag,
                flag2
        };
    }

    public Flags(int level, boolean flag2, boolean flag3) {
        this.level = level;
        this.flagB = flag2;
        this.flagC = flag3;
    }
}
