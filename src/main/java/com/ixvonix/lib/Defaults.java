/*
 * Holds one shared UserEventConfig, built from two empty strings and two false flags.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class Defaults
{
    @NotNull
    public static final UserEventConfig defaultValue;
    
    static {
        defaultValue = new UserEventConfig("", "", false, false);
    }
}
