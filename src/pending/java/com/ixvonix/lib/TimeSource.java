/*
 * Holds one public, reassignable clock, which starts as the CurrentTimeMillis function reference.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class TimeSource {

    /**
     * Because the field is static, assigning it changes the clock for every reader at once.
     */
    @NotNull
    public static CurrentTimeMillis clock = CurrentTimeMillis.INSTANCE;

}
