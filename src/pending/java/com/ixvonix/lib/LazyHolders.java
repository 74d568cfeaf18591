/*
 * Holds adSpaceLazy from h52.b; loading the class also calls h52.b with a second factory and
 * discards its result.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class LazyHolders {
    @NotNull
    public static final sf4 adSpaceLazy = h52.b(LazyHolders$DefaultValueFactory.INSTANCE);

    static {
        h52.b(LazyHolders$FullValueFactory.INSTANCE);
    }
}
