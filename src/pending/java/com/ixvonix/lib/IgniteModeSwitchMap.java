/*
 * Builds a lookup table from Mode ordinals to switch case numbers. Ordinals 1, 3, 2 and 6 map to
 * 1, 2, 3 and 4, and every other ordinal stays 0.
 */
package com.ixvonix.lib;

public final class IgniteModeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[IgniteState.Mode.values().length];
        try {
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[6] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
