/*
 * Three confirmation modes, each holding a long value from 0 to 2, plus an EnumSet built from all
 * three.
 */
package com.ixvonix.lib;

import java.util.EnumSet;

public enum ConfirmMode {
    None(0),
    Enabled(1),
    RequireConfirm(2);

    public static final EnumSet<ConfirmMode> allValues = EnumSet.allOf(ConfirmMode.class);
    public final long value;

    ConfirmMode(long j) {
        this.value = j;
    }
}
