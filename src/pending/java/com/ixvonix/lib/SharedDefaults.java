/*
 * Holds a shared config built with false and an empty response that reuses it; declaration order
 * ensures the config exists first.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class SharedDefaults {
    @NotNull
    public static final BidTokenConfig defaultConfig = new BidTokenConfig(false);

    @NotNull
    public static final BidTokenResponseComponents emptyRequest = new BidTokenResponseComponents(
        "",
        "",
        SharedDefaults.defaultConfig
    );
}
