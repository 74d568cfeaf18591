/*
 * Keeps one eagerly created SdkInfo in the static helper field.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class SharedHolder2 {

    @NotNull
    public static final SdkInfo helper = new SdkInfo();
}
