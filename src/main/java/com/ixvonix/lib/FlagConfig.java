/*
 * Immutable settings holder whose no-argument constructor sets all three flags to true, count to
 * four and mode to two.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class FlagConfig {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final int count;
    @NotNull
    public final int mode;

    public FlagConfig() {
        this.firstFlag = true;
        this.secondFlag = true;
        this.thirdFlag = true;
        this.count = 4;
        this.mode = 2;
    }
}
