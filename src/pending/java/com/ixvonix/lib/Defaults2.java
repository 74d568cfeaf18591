/*
 * Holds one shared IntValue built with 0 as a static default.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class Defaults2 {

    @NotNull
    public static final IntValue defaultInstance = new IntValue(0);

}
